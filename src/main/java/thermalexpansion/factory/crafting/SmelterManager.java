package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ISmelterRecipe;

import unnamed.ur;

/** Holds the smelter's recipes. */
public class SmelterManager {

    private static final SmelterManager instance = new SmelterManager();
    private final List<ISmelterRecipe> recipes = new ArrayList<ISmelterRecipe>();

    public static SmelterManager getInstance() {

        return instance;
    }

    public ISmelterRecipe[] getRecipeList() {

        return recipes.toArray(new ISmelterRecipe[recipes.size()]);
    }

    /** The secondary input and output may be null; the chance is 0 without a secondary output. */
    public void addRecipe(int energy, ur primaryInput, ur secondaryInput, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        recipes.add(new RecipeSmelter(energy, primaryInput, secondaryInput, primaryOutput, secondaryOutput, secondaryChance));
    }

    private static class RecipeSmelter implements ISmelterRecipe {

        private final int energy;
        private final ur primaryInput;
        private final ur secondaryInput;
        private final ur primaryOutput;
        private final ur secondaryOutput;
        private final int secondaryChance;

        RecipeSmelter(int energy, ur primaryInput, ur secondaryInput, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

            this.energy = energy;
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
            this.primaryOutput = primaryOutput;
            this.secondaryOutput = secondaryOutput;
            this.secondaryChance = secondaryChance;
        }

        @Override
        public ur getPrimaryInput() {

            return primaryInput;
        }

        @Override
        public ur getSecondaryInput() {

            return secondaryInput;
        }

        @Override
        public ur getPrimaryOutput() {

            return primaryOutput;
        }

        @Override
        public ur getSecondaryOutput() {

            return secondaryOutput;
        }

        @Override
        public int getSecondaryOutputChance() {

            return secondaryChance;
        }

        @Override
        public int getEnergy() {

            return energy;
        }
    }
}
