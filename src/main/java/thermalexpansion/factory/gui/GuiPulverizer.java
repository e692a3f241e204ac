/*
 * Subclasses avf; its constructor keeps nothing, and TEXTURE is a public constant naming an image
 * path.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The pulverizer's screen. */
public class GuiPulverizer extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/pulverizer.png";

    public GuiPulverizer(qw inventoryPlayer, any tileEntity) {

    }
}
