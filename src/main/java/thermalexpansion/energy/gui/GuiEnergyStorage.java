/*
 * Subclasses avf; the constructor stores neither of its two arguments.
 */
package thermalexpansion.energy.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The energy storage's screen. */
public class GuiEnergyStorage extends avf {

    public GuiEnergyStorage(qw inventoryPlayer, any tileEntity) {

    }
}
