package thermalexpansion.api.crafting;

import unnamed.ur;

/** A powered furnace recipe smelts one item into another. */
public interface IFurnaceRecipe {

    ur getInput();

    ur getOutput();

    /**
     * Passed through unchecked from addRecipe, so zero or negative values stay.
     */
    int getEnergy();
}
