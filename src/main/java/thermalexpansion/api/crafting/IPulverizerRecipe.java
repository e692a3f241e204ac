package thermalexpansion.api.crafting;

import unnamed.ur;

/** A pulverizer recipe turns an item into a primary output and, by chance, a secondary one. */
public interface IPulverizerRecipe {

    ur getInput();

    ur getPrimaryOutput();

    /** Null when the recipe has no secondary output. */
    ur getSecondaryOutput();

    /** The chance of the secondary output, in percent. */
    int getSecondaryOutputChance();

    /**
     * Passed through unchecked from addRecipe; zero or negative values stay as given.
     */
    int getEnergy();
}
