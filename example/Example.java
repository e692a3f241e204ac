/*
 * Builds a small recipe set and prints how the plug-in's NEI handlers answer it. Items, liquid
 * blocks, vanilla smelting and machine recipes go into each manager's shared instance, and then
 * NEIPluginConfig registers the handlers in NEI's static API lists. Each lookup returns a handler
 * whose arecipes print lists, drawing every recipe's extras into its own GuiContainerManager to
 * collect the texts. The crucible page reuses one GuiRecipe, whose manager gathers every draw
 * call, while the static ForgeHooksClient.calls gathers texture binds.
 */
import codechicken.nei.PositionedStack;
import codechicken.nei.VisiblityData;
import codechicken.nei.api.API;
import codechicken.nei.api.INEIGuiHandler;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler.CachedRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler.RecipeTransferRect;

import java.util.ArrayList;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.plugins.nei.NEIPluginConfig;
import thermalexpansion.plugins.nei.gui.factory.GuiCrucibleNEI;

import unnamed.amq;
import unnamed.qw;
import unnamed.up;
import unnamed.ur;
import unnamed.wj;

/**
 * Plays the game and NEI around the plug-in: the game's start-up (items, liquids, smelting and
 * machine recipes), NEI loading the plug-in, then NEI's lookups, a page, a tooltip and a screen.
 */
public class Example {

    /**
     * Order matters: loadConfig must run before anything reads API.recipeHandlers or
     * API.usageHandlers, or the loops find none of the six handlers it adds.
     */
    public static void main(String[] args) {

        // The game's start-up: items (id, name, texture, icon, damage values), liquid blocks, recipes.
        new up(4, "Cobblestone", "/terrain.png", 16, 1);
        new up(5, "Wooden Planks", "/terrain.png", 4, 4);
        new up(9, "Water", "/terrain.png", 205, 1);
        new up(11, "Lava", "/terrain.png", 237, 1);
        new up(12, "Sand", "/terrain.png", 18, 1);
        new up(15, "Iron Ore", "/terrain.png", 33, 1);
        new up(17, "Wood", "/terrain.png", 20, 4);
        new up(35, "Wool", "/terrain.png", 64, 16);
        new up(263, "Coal", "/gui/items.png", 7, 2);
        new up(265, "Iron Ingot", "/gui/items.png", 23, 1);
        new up(266, "Gold Ingot", "/gui/items.png", 39, 1);
        new up(280, "Stick", "/gui/items.png", 53, 1);
        new up(287, "String", "/gui/items.png", 8, 1);
        new up(325, "Bucket", "/gui/items.png", 74, 1);
        new up(326, "Water Bucket", "/gui/items.png", 75, 1);
        new up(331, "Redstone", "/gui/items.png", 56, 1);
        new up(20000, "Molten Redstone", "/gfx/liquids.png", 0, 1);
        new up(20010, "Sawdust", "/gfx/items.png", 0, 1);
        new up(20011, "Pulverized Ore", "/gfx/items.png", 1, 2);
        new up(20012, "Slag", "/gfx/items.png", 3, 1);
        new amq(9, "/terrain.png", 205);
        new amq(11, "/terrain.png", 237);

        wj.a().a(15, new ur(265, 1, 0), 0.7F);
        wj.a().addSmelting(20011, 1, new ur(266, 1, 0), 0.7F);

        CrucibleManager.getInstance().addRecipe(320, new ur(4, 1, 0), new LiquidStack(11, 1000, 0));
        CrucibleManager.getInstance().addRecipe(160, new ur(331, 1, -1), new LiquidStack(20000, 100, 0));
        // FurnaceManager keys recipes by the input's c and j(), so a later recipe with the same
        // pair would replace this one; these two use ids 15 and 17, so both stay.
        FurnaceManager.getInstance().addRecipe(160, new ur(15, 1, 0), new ur(265, 1, 0));
        FurnaceManager.getInstance().addRecipe(80, new ur(17, 1, -1), new ur(263, 1, 1));
        // Iron ore gives two 20011 stacks plus, at chance 10, a 20011 stack built with 1 instead
        // of 0; the wool recipe has no secondary output, so it passes null and 0.
        PulverizerManager.getInstance().addRecipe(320, new ur(15, 1, 0), new ur(20011, 2, 0), new ur(20011, 1, 1), 10);
        PulverizerManager.getInstance().addRecipe(80, new ur(35, 1, -1), new ur(287, 4, 0), null, 0);
        SawmillManager.getInstance().addRecipe(160, new ur(17, 1, -1), new ur(5, 6, 0), new ur(20010, 1, 0), 100);
        SawmillManager.getInstance().addRecipe(80, new ur(5, 1, 0), new ur(280, 4, 0), new ur(20010, 1, 0), 25);
        SmelterManager.getInstance().addRecipe(320, new ur(20011, 1, 0), new ur(12, 1, 0), new ur(265, 2, 0), new ur(20012, 1, 0), 5);
        // The secondary input here, a 20011 stack built with 1, is the same stack the pulverizer's
        // iron ore recipe gives as its chance output.
        SmelterManager.getInstance().addRecipe(160, new ur(12, 1, -1), new ur(20011, 1, 1), new ur(266, 2, 0), null, 0);
        TransposerManager.getInstance().addFillRecipe(80, new ur(325, 1, 0), new ur(326, 1, 0), new LiquidStack(9, 1000, 0));
        TransposerManager.getInstance().addFillRecipe(40, new ur(35, 1, -1), new ur(35, 1, 0), new LiquidStack(9, 200, 0));

        // NEI finds the plug-in's config and loads it.
        new NEIPluginConfig().loadConfig();
        System.out.println("NEI holds " + API.recipeHandlers.size() + " recipe and " + API.usageHandlers.size() + " usage handlers");

        // Each handler's arrow lists all its recipes.
        for (TemplateRecipeHandler handler : API.recipeHandlers) {
            // The first transfer rect's outputId and results are what a click on the handler's
            // arrow passes to getRecipeHandler.
            RecipeTransferRect arrow = handler.transferRects.getFirst();
            print("Arrow " + arrow.outputId, handler.getRecipeHandler(arrow.outputId, arrow.results));
        }
        // R and U on an item ask every handler NEI holds.
        for (ur stack : new ur[] { new ur(11, 1, 0), new ur(265, 1, 0), new ur(20010, 1, 0), new ur(35, 1, 0) })
            for (TemplateRecipeHandler handler : API.recipeHandlers)
                print("R " + name(stack), handler.getRecipeHandler("item", stack));
        // Wool (35) with 3 and wood (17) with 2 differ from the -1 their recipes were added with,
        // and 20011 with 1 is the smelter's secondary input.
        for (ur stack : new ur[] { new ur(15, 1, 0), new ur(35, 1, 3), new ur(17, 1, 2), new ur(20011, 1, 1) })
            for (TemplateRecipeHandler handler : API.usageHandlers)
                print("U " + name(stack), handler.getUsageHandler("item", stack));

        // The crucible's first page: both recipes drawn, then the tank's tooltip with the mouse over it.
        TemplateRecipeHandler crucible = null;
        // Only a result with a non-empty arecipes is kept, so the last such handler wins; if there
        // is none, crucible stays null and the draw loop throws a NullPointerException.
        for (TemplateRecipeHandler handler : API.recipeHandlers) {
            TemplateRecipeHandler found = handler.getRecipeHandler("thermalexpansion.factory.crucible");
            if (!found.arecipes.isEmpty())
                crucible = found;
        }
        GuiRecipe gui = new GuiRecipe();
        gui.g = 427;
        gui.h = 240;
        // ForgeHooksClient.calls is static and shared by the whole run, so it is cleared here to
        // leave only the binds made while this page is drawn.
        ForgeHooksClient.calls.clear();
        // The crucible manager holds two recipes, so indices 0 and 1 cover the page; both draw
        // into gui.manager, whose list keeps the calls in order.
        for (int recipe = 0; recipe < 2; recipe++) {
            crucible.drawBackground(gui.manager, recipe);
            crucible.drawExtras(gui.manager, recipe);
        }
        System.out.println("\nCrucible page 1, NEI draw calls:");
        for (String call : gui.manager.calls)
            System.out.println("  " + call);
        System.out.println("Crucible page 1, Forge texture binds:");
        for (String call : ForgeHooksClient.calls)
            System.out.println("  " + call);
        // The point lies 155 and 40 past ((g - b) / 2, (h - c) / 2), with halves rounded down by
        // integer division, so g and h have to be set before this line.
        gui.manager.mouse.setLocation((gui.g - gui.b) / 2 + 155, (gui.h - gui.c) / 2 + 40);
        // Index 0 picks the page's first recipe, and the empty list receives the tooltip lines
        // that get printed.
        System.out.println("Tank tooltip: " + crucible.handleTooltip(gui, new ArrayList(), 0));

        // A machine screen opened in the game: NEI asks it what to show.
        GuiCrucibleNEI screen = new GuiCrucibleNEI(new qw(), new TileCrucible());
        INEIGuiHandler handler = screen;
        VisiblityData visibility = handler.modifyVisiblity(screen, new VisiblityData());
        System.out.println("\nCrucible screen: item panel " + visibility.showItemPanel + ", item section " + visibility.showItemSection
                + ", spawn slot " + handler.getItemSpawnSlot(screen, new ur(4, 1, 0)) + ", inventory areas " + handler.getInventoryAreas(screen));
        // Only handlers whose getGuiClass is exactly the screen's class are used, and each is
        // asked by its arrow's outputId alone, without the arrow's results.
        for (TemplateRecipeHandler recipes : API.recipeHandlers)
            if (recipes.getGuiClass() == screen.getClass())
                print("Screen " + screen.getClass().getSimpleName(), recipes.getRecipeHandler(recipes.transferRects.getFirst().outputId));
    }

    /** Prints a handler's recipes after a lookup, as NEI lists them; a handler with none is left out. */
    static void print(String lookup, TemplateRecipeHandler handler) {

        if (handler.arecipes.isEmpty())
            return;
        System.out.println("\n" + lookup + ": " + handler.getRecipeName() + ", " + handler.arecipes.size() + " recipe(s)");
        for (int i = 0; i < handler.arecipes.size(); i++) {
            CachedRecipe recipe = handler.arecipes.get(i);
            StringBuilder line = new StringBuilder("  " + name(recipe.getIngredient()) + " -> " + name(recipe.getResult()));
            for (Object other : recipe.getOtherStacks())
                line.append(", other ").append(name((PositionedStack) other));
            // The energy, liquid amount and chance are the texts NEI draws on the recipe.
            GuiContainerManager texts = new GuiContainerManager();
            // Each recipe gets its own manager, so one recipe's texts never reach the next line; a
            // drawText call is split on ", " and its third piece is appended.
            handler.drawExtras(texts, i);
            for (String call : texts.calls)
                if (call.startsWith("drawText("))
                    line.append(", ").append(call.split(", ")[2]);
            System.out.println(line);
        }
    }

    static String name(PositionedStack stack) {

        // Null prints as "-" instead of failing on stack.item.
        return stack == null ? "-" : name(stack.item);
    }

    static String name(ur stack) {

        // The c and j() in parentheses are the pair FurnaceManager uses as its key.
        return stack.a + " " + stack.b().l(stack) + " (" + stack.c + ":" + stack.j() + ")";
    }
}
