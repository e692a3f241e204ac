package thermalexpansion.plugins.nei;

import codechicken.nei.api.API;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.wj;

/**
 * The game's start-up for the tests, once: items, liquids, smelting and machine recipes, then NEI
 * loading the plug-in. Items 101 to 104 are inputs (102, with three damage values, is the wildcard
 * input), 201 to 204 primary outputs, 301 to 303 secondary outputs, 401 the smelter's secondary
 * input. Liquids: water (9) and lava (11) are blocks, molten redstone (20000) only an item.
 * Every machine's first recipe takes 160 MJ.
 */
class Game {

    /**
     * Set before the work, so if start-up throws, later calls return without retrying.
     */
    private static boolean started;

    /**
     * Synchronized so tests starting together run the start-up only once.
     */
    static synchronized void start() {

        if (started)
            return;
        started = true;
        // id % 256 keeps the fourth argument under 256: 301 gives 45, 401 gives 145.
        for (int id : new int[] { 101, 103, 104, 201, 202, 203, 204, 301, 302, 303, 401 })
            new up(id, "Item " + id, "/gui/items.png", id % 256, 1);
        // Made apart from the loop because it needs 3 as its last argument.
        new up(102, "Item 102", "/gui/items.png", 102, 3);
        new up(9, "Water", "/terrain.png", 205, 1);
        new amq(9, "/terrain.png", 205);
        new up(11, "Lava", "/terrain.png", 237, 1);
        new amq(11, "/terrain.png", 237);
        // No amq for 20000, unlike 9 and 11.
        new up(20000, "Molten Redstone", "/liquids.png", 3, 1);

        // The mod's furnace has input 101, so the vanilla recipes for 101 are skipped on all and by output.
        wj.a().a(101, stack(201), 0.1F);
        wj.a().a(103, stack(203), 0.1F);
        wj.a().addSmelting(101, 0, stack(201), 0.1F);
        // 104 smelts only with 1 as the second number; 103 by id alone.
        wj.a().addSmelting(104, 1, stack(204), 0.1F);

        CrucibleManager.getInstance().addRecipe(160, stack(101), new LiquidStack(11, 1000, 0));
        // Crucible order: 101, wildcard 102, 103, each with its own energy and amount.
        CrucibleManager.getInstance().addRecipe(320, wildcard(), new LiquidStack(20000, 2000, 0));
        CrucibleManager.getInstance().addRecipe(80, stack(103), new LiquidStack(11, 500, 0));
        FurnaceManager.getInstance().addRecipe(160, stack(101), stack(201));
        FurnaceManager.getInstance().addRecipe(80, wildcard(), stack(202));
        // Secondary outputs with chances of one, two and three digits, and one without.
        int[] chances = { 5, 25, 100, 0 };
        for (int i = 0; i < 4; i++) {
            int energy = i == 0 ? 160 : 80;
            // Example, i = 2: input 103, output 203, secondary 303 at chance 100; i = 3 has none.
            PulverizerManager.getInstance().addRecipe(energy, input(i), stack(201 + i), i < 3 ? stack(301 + i) : null, chances[i]);
            SawmillManager.getInstance().addRecipe(energy, input(i), stack(201 + i), i < 3 ? stack(301 + i) : null, chances[i]);
            // Only recipe 0 has a secondary input, 401.
            SmelterManager.getInstance().addRecipe(energy, input(i), i == 0 ? stack(401) : null, stack(201 + i), i < 3 ? stack(301 + i) : null, chances[i]);
        }
        TransposerManager.getInstance().addFillRecipe(160, stack(101), stack(201), new LiquidStack(9, 1000, 0));
        // The wildcard fill uses molten redstone, which has no amq.
        TransposerManager.getInstance().addFillRecipe(80, wildcard(), stack(202), new LiquidStack(20000, 2500, 0));
        TransposerManager.getInstance().addFillRecipe(80, stack(103), stack(203), new LiquidStack(9, 500, 0));

        new NEIPluginConfig().loadConfig();
    }

    static ur stack(int id) {

        return new ur(id, 1, 0);
    }

    static ur wildcard() {

        return new ur(102, 1, -1);
    }

    private static ur input(int recipe) {

        return recipe == 1 ? wildcard() : stack(101 + recipe);
    }

    /** The handler of that class among those NEI holds. */
    static TemplateRecipeHandler registered(Class handlerClass, List<TemplateRecipeHandler> handlers) {

        // Exact class match; a subclass of handlerClass is not found.
        for (TemplateRecipeHandler handler : handlers)
            if (handler.getClass() == handlerClass)
                return handler;
        // Thrown rather than returning null, so a missing handler fails the test at once.
        throw new AssertionError(handlerClass + " is not registered");
    }

    /** NEI's recipe (R) lookup, or an id such as the arrow's, on that handler. */
    static TemplateRecipeHandler recipes(Class handlerClass, String outputId, Object... results) {

        return registered(handlerClass, API.recipeHandlers).getRecipeHandler(outputId, results);
    }

    /** NEI's usage (U) lookup on that handler. */
    static TemplateRecipeHandler usages(Class handlerClass, String inputId, Object... ingredients) {

        return registered(handlerClass, API.usageHandlers).getUsageHandler(inputId, ingredients);
    }

    /** All the handler's recipes, as its arrow lists them. */
    static TemplateRecipeHandler all(Class handlerClass) {

        // getFirst() assumes the handler has at least one transfer rect.
        TemplateRecipeHandler.RecipeTransferRect arrow = registered(handlerClass, API.recipeHandlers).transferRects.getFirst();
        return recipes(handlerClass, arrow.outputId, arrow.results);
    }

    /** NEI's recipe screen, its panel at 100, 50 in the window, with the mouse at x, y. */
    static GuiRecipe recipeScreen(int x, int y) {

        GuiRecipe gui = new GuiRecipe();
        gui.g = 376;
        gui.h = 266;
        gui.manager.mouse.setLocation(x, y);
        return gui;
    }

    static void tick(TemplateRecipeHandler handler, int ticks) {

        // Each tick is one onUpdate call; zero or fewer ticks do nothing.
        for (int i = 0; i < ticks; i++)
            handler.onUpdate();
    }

    /** What NEI draws over one recipe. */
    static List<String> draw(TemplateRecipeHandler handler, int recipe) {

        // A fresh recorder, so only this recipe's calls are returned.
        GuiContainerManager gui = new GuiContainerManager();
        handler.drawExtras(gui, recipe);
        return gui.calls;
    }

    /** The energy drawn: how far the bar starts below its top, 0 to 40 pixels. */
    static int energy(List<String> calls) {

        for (String call : calls)
            if (call.startsWith("drawTexturedModalRect(3, "))
                return Integer.parseInt(call.split(", ")[1]) - 1;
        throw new AssertionError("no energy bar in " + calls);
    }

    /** The height of the liquid drawn in the tank, 0 to 60 pixels. */
    static int tank(List<String> calls) {

        for (String call : calls)
            if (call.startsWith("drawTexturedModalRect(147, ") && !call.contains(", 176, 104, "))
                return 61 - Integer.parseInt(call.split(", ")[1]);
        return 0;
    }
}
