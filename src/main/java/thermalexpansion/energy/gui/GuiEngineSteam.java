/*
 * Subclasses avf; its constructor ignores both the qw and any.
 */
package thermalexpansion.energy.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The engine steam's screen. */
public class GuiEngineSteam extends avf {

    public GuiEngineSteam(qw inventoryPlayer, any tileEntity) {

    }
}
