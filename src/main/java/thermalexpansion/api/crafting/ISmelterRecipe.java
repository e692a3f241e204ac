package thermalexpansion.api.crafting;

import unnamed.ur;

/**
 * A smelter recipe turns a primary and a secondary input into a primary output and, by chance, a
 * secondary one.
 */
public interface ISmelterRecipe {

    /**
     * SecondaryOutputRecipe returns the same stack here as from getInput, one object for three
     * machines.
     */
    ur getPrimaryInput();

    /** Null when the recipe has no secondary input. */
    ur getSecondaryInput();

    ur getPrimaryOutput();

    /** Null when the recipe has no secondary output. */
    ur getSecondaryOutput();

    /** The chance of the secondary output, in percent. */
    int getSecondaryOutputChance();

    int getEnergy();
}
