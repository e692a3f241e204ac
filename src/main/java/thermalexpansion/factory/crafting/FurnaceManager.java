/*
 * Stores furnace recipes in a static LinkedHashMap keyed by the input's c and j(), so a second
 * recipe for the same pair replaces the first yet keeps the first one's position.
 */
package thermalexpansion.factory.crafting;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import thermalexpansion.api.crafting.IFurnaceRecipe;

import unnamed.ur;

/** Holds the powered furnace's recipes, keyed by Arrays.asList(input id, input damage). */
public class FurnaceManager {

    private static final FurnaceManager instance = new FurnaceManager();
    private static final Map<List<Integer>, IFurnaceRecipe> recipeMap = new LinkedHashMap<List<Integer>, IFurnaceRecipe>();

    public static FurnaceManager getInstance() {

        return instance;
    }

    /**
     * Returns the live map, so any change a caller makes shows up in getRecipeList.
     */
    public static Map<List<Integer>, IFurnaceRecipe> getRecipeMap() {

        return recipeMap;
    }

    public IFurnaceRecipe[] getRecipeList() {

        return recipeMap.values().toArray(new IFurnaceRecipe[recipeMap.size()]);
    }

    public void addRecipe(int energy, ur input, ur output) {

        recipeMap.put(Arrays.asList(input.c, input.j()), new ItemRecipe(energy, input, output, null));
    }
}
