/*
 * Backs pulverizer, sawmill and smelter recipes with one set of final fields. getInput and
 * getPrimaryInput return the same field, so the smelter's primary input is what the other two
 * machines call their input. The pulverizer and sawmill managers store null in secondaryInput.
 */
package thermalexpansion.factory.crafting;

import thermalexpansion.api.crafting.IPulverizerRecipe;
import thermalexpansion.api.crafting.ISawmillRecipe;
import thermalexpansion.api.crafting.ISmelterRecipe;

import unnamed.ur;

/**
 * A pulverizer, sawmill or smelter recipe: an input (and for the smelter a secondary one), a
 * primary output and a chance of a secondary one.
 */
class SecondaryOutputRecipe implements IPulverizerRecipe, ISawmillRecipe, ISmelterRecipe {

    private final int energy;
    private final ur input;
    /**
     * Null for every pulverizer and sawmill recipe; a smelter recipe may leave it null as well.
     */
    private final ur secondaryInput;
    private final ur primaryOutput;
    private final ur secondaryOutput;
    /**
     * Percent chance for secondaryOutput; managers pass 0 when that output is null, but nothing
     * here requires it.
     */
    private final int secondaryChance;

    SecondaryOutputRecipe(int energy, ur input, ur secondaryInput, ur primaryOutput, ur secondaryOutput, int secondaryChance) {

        this.energy = energy;
        this.input = input;
        this.secondaryInput = secondaryInput;
        this.primaryOutput = primaryOutput;
        this.secondaryOutput = secondaryOutput;
        this.secondaryChance = secondaryChance;
    }

    @Override
    public ur getInput() {

        return input;
    }

    @Override
    public ur getPrimaryInput() {

        return input;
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
