package thermalexpansion.factory.crafting;

import thermalexpansion.api.crafting.IPulverizerRecipe;
import thermalexpansion.api.crafting.ISawmillRecipe;

import unnamed.ur;

/** A pulverizer or sawmill recipe: one input, a primary output and a chance of a secondary one. */
class SecondaryOutputRecipe implements IPulverizerRecipe, ISawmillRecipe {

    private final int energy;
    private final ur input;
    private final ur primaryOutput;
    private final ur secondaryOutput;
    private final int secondaryChance;

    SecondaryOutputRecipe(int energy, ur input, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        this.energy = energy;
        this.input = input;
        this.primaryOutput = primaryOutput;
        this.secondaryOutput = secondaryOutput;
        this.secondaryChance = secondaryChance;
    }

    @Override
    public ur getInput() {

        return input;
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
