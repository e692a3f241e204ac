/*
 * One immutable class serves both IFurnaceRecipe and ITransposerRecipe, so getInput, getOutput and
 * getEnergy satisfy both interfaces at once.
 */
package thermalexpansion.factory.crafting;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.crafting.IFurnaceRecipe;
import thermalexpansion.api.crafting.ITransposerRecipe;

import unnamed.ur;

/** A furnace or transposer recipe: an input, an output and, for the transposer, a liquid. */
class ItemRecipe implements IFurnaceRecipe, ITransposerRecipe {

    private final int energy;
    private final ur input;
    private final ur output;
    /**
     * Null for furnace recipes, which FurnaceManager builds without a liquid; only transposer fill
     * recipes set it.
     */
    private final LiquidStack liquid;

    /**
     * Fields are final and set only here; the stacks are stored as given, not copied.
     */
    ItemRecipe(int energy, ur input, ur output, LiquidStack liquid) {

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
