package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.ur;

/** A transposer fill recipe fills an item with a liquid, making another item. */
public interface ITransposerRecipe {

    ur getInput();

    ur getOutput();

    /**
     * ItemRecipe also serves the furnace, where this is always null.
     */
    LiquidStack getLiquid();

    int getEnergy();
}
