/*
 * Implements INEIGuiHandler on top of GuiSmelter and forwards both constructor arguments to it.
 * The visibility hook sets showItemPanel and showItemSection to false on the given object and
 * returns it. getItemSpawnSlot returns -1 and getInventoryAreas returns null.
 */
package thermalexpansion.plugins.nei.gui.factory;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import thermalexpansion.factory.gui.GuiSmelter;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;
import unnamed.ur;

public class GuiSmelterNEI extends GuiSmelter implements INEIGuiHandler {
    
    public GuiSmelterNEI(qw inventoryPlayer, any tileEntity) {
        super(inventoryPlayer, tileEntity);
    }

    @Override
    public VisiblityData modifyVisiblity(avf currentScreen, VisiblityData currentVisibility) {
        
        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;

    }

    @Override
    public int getItemSpawnSlot(avf currentScreen, ur stack) {
        return -1;
    }

    @Override
    public List getInventoryAreas(avf currentScreen) {
        return null;
    }
}
