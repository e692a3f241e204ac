/*
 * Subclasses avf with a constructor that keeps neither argument; TEXTURE is a public constant
 * holding an image path.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The crucible's screen. */
public class GuiCrucible extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/crucible.png";

    public GuiCrucible(qw inventoryPlayer, any tileEntity) {

    }
}
