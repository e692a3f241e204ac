/*
 * Subclasses avf; the constructor discards both its arguments.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The ice generator's screen. */
public class GuiIceGen extends avf {

    public GuiIceGen(qw inventoryPlayer, any tileEntity) {

    }
}
