/*
 * Holds sawmill recipes on a single shared instance, in the order added with duplicates kept, and
 * copies them into a new array on each getRecipeList call.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ISawmillRecipe;

import unnamed.ur;

/** Holds the sawmill's recipes. */
public class SawmillManager {

    private static final SawmillManager instance = new SawmillManager();
    private final List<ISawmillRecipe> recipes = new ArrayList<ISawmillRecipe>();

    public static SawmillManager getInstance() {

        return instance;
    }

    public ISawmillRecipe[] getRecipeList() {

        return recipes.toArray(new ISawmillRecipe[recipes.size()]);
    }

    /** The secondary output may be null, with a chance of 0. */
    public void addRecipe(int energy, ur input, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        // The null third argument fills the secondary-input slot that only the smelter's interface
        // reads.
        recipes.add(new SecondaryOutputRecipe(energy, input, null, primaryOutput, secondaryOutput, secondaryChance));
    }
}
