/*
 * An avf subclass with an empty constructor and a public TEXTURE path constant.
 */
package thermalexpansion.factory.gui;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;

/** The furnace's screen. */
public class GuiFurnace extends avf {

    public static final String TEXTURE = "/thermalexpansion/gfx/gui/furnace.png";

    public GuiFurnace(qw inventoryPlayer, any tileEntity) {

    }
}
