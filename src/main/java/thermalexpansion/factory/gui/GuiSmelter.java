/*
 * An avf subclass with an empty constructor and a public TEXTURE image path.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The smelter's screen. */
public class GuiSmelter extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/smelter.png";

    public GuiSmelter(qw inventoryPlayer, any tileEntity) {

    }
}
