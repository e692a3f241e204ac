package net.minecraftforge.liquids;

import unnamed.ur;

/** Stand-in for Forge's liquid stack: a liquid's item id and damage, and an amount in mB. */
public class LiquidStack {

    public int itemID;
    public int amount;
    public int itemMeta;

    public LiquidStack(int itemID, int amount, int itemMeta) {

        this.itemID = itemID;
        this.amount = amount;
        this.itemMeta = itemMeta;
    }

    public ur asItemStack() {

        return new ur(itemID, 1, itemMeta);
    }

    /** True when the stack is this liquid: same id and damage. */
    public boolean isLiquidEqual(ur other) {

        return other != null && other.c == itemID && other.j() == itemMeta;
    }
}
