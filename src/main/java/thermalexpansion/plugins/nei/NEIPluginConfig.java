/*
 * When NEI calls loadConfig, it creates one instance of each of the six machine handlers and
 * registers that same object as both a recipe and a usage handler, so R and U lookups reach the
 * same handler state.
 */
package thermalexpansion.plugins.nei;

import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;
import codechicken.nei.recipe.TemplateRecipeHandler;

import thermalexpansion.plugins.nei.handlers.CrucibleRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PowFurnaceRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PulverizerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SawmillRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SmelterRecipeHandler;
import thermalexpansion.plugins.nei.handlers.TransposerRecipeHandler;

/** NEI loads the plug-in through this class: it registers each machine's recipe handler. */
public class NEIPluginConfig implements IConfigureNEI {

    @Override
    public void loadConfig() {

        TemplateRecipeHandler[] handlers = { new CrucibleRecipeHandler(), new PowFurnaceRecipeHandler(), new PulverizerRecipeHandler(),
                new SawmillRecipeHandler(), new SmelterRecipeHandler(), new TransposerRecipeHandler() };
        // One loop over one array gives both lists the same handler objects rather than separate
        // instances.
        for (TemplateRecipeHandler handler : handlers) {
            API.registerRecipeHandler(handler);
            API.registerUsageHandler(handler);
        }
    }
}
