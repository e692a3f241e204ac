/*
 * An avf subclass whose constructor stores neither given argument.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The rock generator's screen. */
public class GuiRockGen extends avf {

    public GuiRockGen(qw inventoryPlayer, any tileEntity) {

    }
}
