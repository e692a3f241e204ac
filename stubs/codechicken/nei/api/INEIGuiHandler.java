package codechicken.nei.api;

import codechicken.nei.VisiblityData;

import java.util.List;

import unnamed.avf;
import unnamed.ur;

/** Stand-in for NEI's interface through which a screen tells NEI what to show over it. */
public interface INEIGuiHandler {

    VisiblityData modifyVisiblity(avf currentScreen, VisiblityData currentVisibility);

    int getItemSpawnSlot(avf currentScreen, ur stack);

    List getInventoryAreas(avf currentScreen);
}
