/*
 * An avf subclass whose empty constructor keeps none of its given arguments.
 */
package thermalexpansion.energy.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The engine magmatic's screen. */
public class GuiEngineMagmatic extends avf {

    public GuiEngineMagmatic(qw inventoryPlayer, any tileEntity) {

    }
}
