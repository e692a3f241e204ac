package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.ur;

/** A crucible recipe melts an item into a liquid. */
public interface ICrucibleRecipe {

    /**
     * The implementation here returns the stack it was given, not a copy.
     */
    ur getInput();

    LiquidStack getOutput();

    int getEnergy();
}
