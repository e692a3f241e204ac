/*
 * Keeps crucible recipes on one shared instance: addRecipe wraps the energy, input and liquid
 * output in a RecipeCrucible and appends it, duplicates included. getRecipeList then returns them
 * in the order they were added.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.crafting.ICrucibleRecipe;

import unnamed.ur;

/** Holds the crucible's recipes. */
public class CrucibleManager {

    private static final CrucibleManager instance = new CrucibleManager();
    private final List<ICrucibleRecipe> recipes = new ArrayList<ICrucibleRecipe>();

    public static CrucibleManager getInstance() {

        return instance;
    }

    /**
     * A new array is built on each call, so changing its slots leaves the list alone, though the
     * recipe objects in it are the same ones the list holds.
     */
    public ICrucibleRecipe[] getRecipeList() {

        return recipes.toArray(new ICrucibleRecipe[recipes.size()]);
    }

    public void addRecipe(int energy, ur input, LiquidStack output) {

        recipes.add(new RecipeCrucible(energy, input, output));
    }

    private static class RecipeCrucible implements ICrucibleRecipe {

        private final int energy;
        private final ur input;
        private final LiquidStack output;

        RecipeCrucible(int energy, ur input, LiquidStack output) {

            this.energy = energy;
            this.input = input;
            this.output = output;
        }

        @Override
        public ur getInput() {

            return input;
        }

        @Override
        public LiquidStack getOutput() {

            return output;
        }

        @Override
        public int getEnergy() {

            return energy;
        }
    }
}
