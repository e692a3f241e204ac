package codechicken.nei.recipe;

import codechicken.nei.forge.GuiContainerManager;

import unnamed.avf;

/** Stand-in for NEI's recipe screen: a container screen with its drawing helper. */
public class GuiRecipe extends avf {

    public GuiContainerManager manager = new GuiContainerManager();
}
