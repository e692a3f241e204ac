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

        fillRecipes.add(new RecipeTransposer(energy, input, output, liquid));
    }

    private static class RecipeTransposer implements ITransposerRecipe {

        private final int energy;
        private final ur input;
        private final ur output;
        private final LiquidStack liquid;

        RecipeTransposer(int energy, ur input, ur output, LiquidStack liquid) {

            this.energy = energy;
            this.input = input;
            this.output = output;
            this.liquid = liquid;
        }

        @Override
        public ur getInput() {

            return input;
        }

        @Override
        public ur getOutput() {

            return output;
        }

        @Override
        public LiquidStack getLiquid() {

            return liquid;
        }

        @Override
        public int getEnergy() {

            return energy;
        }
    }
}
