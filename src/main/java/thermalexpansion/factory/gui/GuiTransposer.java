/*
 * Subclasses avf; the constructor ignores both arguments, and TEXTURE gives a public image path
 * constant.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The transposer's screen. */
public class GuiTransposer extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/transposer.png";

    public GuiTransposer(qw inventoryPlayer, any tileEntity) {

    }
}
