/*
 * Keeps pulverizer recipes in a list on one shared instance, appended in call order with
 * duplicates kept; getRecipeList returns a fresh array of them.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.IPulverizerRecipe;

import unnamed.ur;

/** Holds the pulverizer's recipes. */
public class PulverizerManager {

    private static final PulverizerManager instance = new PulverizerManager();
    private final List<IPulverizerRecipe> recipes = new ArrayList<IPulverizerRecipe>();

    public static PulverizerManager getInstance() {

        return instance;
    }

    public IPulverizerRecipe[] getRecipeList() {

        return recipes.toArray(new IPulverizerRecipe[recipes.size()]);
    }

    /** The secondary output may be null, with a chance of 0. */
    public void addRecipe(int energy, ur input, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        // Passes null as the secondary input, because SecondaryOutputRecipe also serves the
        // smelter and the pulverizer has one input.
        recipes.add(new SecondaryOutputRecipe(energy, input, null, primaryOutput, secondaryOutput, secondaryChance));
    }
}
