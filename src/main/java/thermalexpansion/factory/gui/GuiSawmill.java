/*
 * Subclasses avf, keeping neither constructor argument; TEXTURE names an image path.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The sawmill's screen. */
public class GuiSawmill extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/sawmill.png";

    public GuiSawmill(qw inventoryPlayer, any tileEntity) {

    }
}
