/*
 * Extends GuiCrucible with the NEI handler hooks, and CrucibleRecipeHandler names this class from
 * getGuiClass. The constructor forwards both arguments to the parent screen. modifyVisiblity hides
 * the item panel and item section on the visibility object it receives, getItemSpawnSlot returns
 * -1, and getInventoryAreas returns null.
 */
package thermalexpansion.plugins.nei.gui.factory;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import thermalexpansion.factory.gui.GuiCrucible;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;
import unnamed.ur;

public class GuiCrucibleNEI extends GuiCrucible implements INEIGuiHandler {
      
      public GuiCrucibleNEI(qw inventoryPlayer, any tileEntity) {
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
