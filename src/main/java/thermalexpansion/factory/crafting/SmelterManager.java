package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ISmelterRecipe;

import unnamed.ur;

/** Holds the smelter's recipes. */
public class SmelterManager {

    private static final SmelterManager instance = new SmelterManager();
    /**
     * Kept in adding order; recipes for one input are all kept.
     */
    private final List<ISmelterRecipe> recipes = new ArrayList<ISmelterRecipe>();

    public static SmelterManager getInstance() {

        return instance;
    }

    public ISmelterRecipe[] getRecipeList() {

        return recipes.toArray(new ISmelterRecipe[recipes.size()]);
    }

    /** The secondary input and output may be null; the chance is 0 without a secondary output. */
    public void addRecipe(int energy, ur primaryInput, ur secondaryInput, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        // The primary input is stored as input, so getInput returns it too.
        recipes.add(new SecondaryOutputRecipe(energy, primaryInput, secondaryInput, primaryOutput, secondaryOutput, secondaryChance));
    }
}
