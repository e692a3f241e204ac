/*
 * Subclasses avf with a constructor that holds on to nothing.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The water generator's screen. */
public class GuiWaterGen extends avf {

    public GuiWaterGen(qw inventoryPlayer, any tileEntity) {

    }
}
