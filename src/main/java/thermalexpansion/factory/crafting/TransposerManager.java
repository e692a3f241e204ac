/*
 * Keeps the transposer's fill recipes on one shared instance as ItemRecipe objects that carry a
 * liquid, in the order added; getFillRecipeList copies them into a new array each call.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.crafting.ITransposerRecipe;

import unnamed.ur;

/** Holds the transposer's fill recipes. */
public class TransposerManager {

    private static final TransposerManager instance = new TransposerManager();
    private final List<ITransposerRecipe> fillRecipes = new ArrayList<ITransposerRecipe>();

    public static TransposerManager getInstance() {

        return instance;
    }

    public ITransposerRecipe[] getFillRecipeList() {

        return fillRecipes.toArray(new ITransposerRecipe[fillRecipes.size()]);
    }

    public void addFillRecipe(int energy, ur input, ur output, LiquidStack liquid) {

        // The same ItemRecipe class the furnace uses, here with its liquid set.
        fillRecipes.add(new ItemRecipe(energy, input, output, liquid));
    }
}
