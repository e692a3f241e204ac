/*
 * Checks each job the NEI plug-in does, one test per job, against the six recipe handlers it
 * registers. Game.start() runs once before the tests. Each test then either reads the shared
 * API.recipeHandlers and API.usageHandlers lists or asks Game for a fresh handler loaded by output
 * (recipes), by input (usages) or with the whole list (all). Drawing is checked against the
 * strings GuiContainerManager records for each call, so every expected string must match that
 * format exactly. The order of ticks and draws matters, because the bars and tanks are derived
 * from the handler's cycleticks counter.
 */
package thermalexpansion.plugins.nei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static thermalexpansion.plugins.nei.Game.all;
import static thermalexpansion.plugins.nei.Game.draw;
import static thermalexpansion.plugins.nei.Game.recipes;
import static thermalexpansion.plugins.nei.Game.stack;
import static thermalexpansion.plugins.nei.Game.tick;
import static thermalexpansion.plugins.nei.Game.usages;

import codechicken.nei.PositionedStack;
import codechicken.nei.VisiblityData;
import codechicken.nei.api.API;
import codechicken.nei.api.INEIGuiHandler;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;
import codechicken.nei.recipe.TemplateRecipeHandler.CachedRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.client.ForgeHooksClient;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.plugins.nei.gui.energy.GuiEnergyStorageNEI;
import thermalexpansion.plugins.nei.gui.energy.GuiEngineMagmaticNEI;
import thermalexpansion.plugins.nei.gui.energy.GuiEngineSteamNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiCrucibleNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiFurnaceNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiIceGenNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiPulverizerNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiRockGenNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiSawmillNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiSmelterNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiTransposerNEI;
import thermalexpansion.plugins.nei.gui.factory.GuiWaterGenNEI;
import thermalexpansion.plugins.nei.handlers.CrucibleRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PowFurnaceRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PulverizerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SawmillRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SmelterRecipeHandler;
import thermalexpansion.plugins.nei.handlers.TransposerRecipeHandler;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;
import unnamed.ur;

/** One test a job: each fails when that job breaks. */
public class JobsTest {

    /**
     * The order is used: the screen test pairs entry i with the i-th screen class and fuel count,
     * and RulesTest reuses this list to apply its rules to every handler.
     */
    static final List<Class> HANDLERS = Arrays.<Class> asList(CrucibleRecipeHandler.class, PowFurnaceRecipeHandler.class,
            PulverizerRecipeHandler.class, SawmillRecipeHandler.class, SmelterRecipeHandler.class, TransposerRecipeHandler.class);

    /**
     * Runs once for the class, and every test relies on the handlers being registered by then.
     */
    @BeforeClass
    public static void start() {

        Game.start();
    }

    /**
     * Compares a stack by its item's c field, the same field NEIServerUtils.areStacksSameType
     * matches on, and the number the tests pass to stack().
     */
    static int id(PositionedStack stack) {

        return stack.item.c;
    }

    @Test
    public void pluginLoadsWithTheSixHandlersForRecipesAndUsages() {

        // The size is checked as well as the set, because a class registered twice would pass the
        // set comparison but fail the size check.
        for (List<TemplateRecipeHandler> handlers : Arrays.asList(API.recipeHandlers, API.usageHandlers)) {
            Set<Class> registered = new HashSet<Class>();
            for (TemplateRecipeHandler handler : handlers)
                registered.add(handler.getClass());
            assertEquals(6, handlers.size());
            assertEquals(new HashSet<Class>(HANDLERS), registered);
        }
    }

    @Test
    public void crucibleListsItsRecipesDrawsThePageAndNamesTheLiquid() {

        Class crucible = CrucibleRecipeHandler.class;
        // Looked up by output: the crucible gives two recipes for this stack, and the first takes
        // item 101 and has no item result.
        TemplateRecipeHandler lava = recipes(crucible, "item", new ur(11, 1, 0));
        assertEquals(2, lava.arecipes.size());
        assertEquals(101, id(lava.arecipes.get(0).getIngredient()));
        assertNull(lava.arecipes.get(0).getResult());
        assertEquals(1, usages(crucible, "item", stack(101)).arecipes.size());

        TemplateRecipeHandler page = all(crucible);
        assertEquals("Crucible", page.getRecipeName());
        // Twenty ticks, then drawing both recipes on the page, start the energy and tank cycle.
        // The ten further ticks place the next draw part way through a step, which the expected
        // rectangles below encode.
        tick(page, 20);
        draw(page, 0);
        draw(page, 1);
        tick(page, 10);
        // ForgeHooksClient.calls is static and shared by all tests, so it is emptied here to see
        // only the textures bound by the draws that follow.
        ForgeHooksClient.calls.clear();
        List<String> first = draw(page, 0);
        // The coordinates and texture offsets are compared argument by argument, so any change to
        // where the handler draws must be mirrored in these strings.
        assertTrue(first.containsAll(Arrays.asList("drawTexturedModalRect(3, 17, 176, 33, 16, 24)", // energy bar: 160 of 400 MJ
                "drawTexturedModalRect(147, 55, 208, 224, 16, 6)", // tank: 1000 of 10000 mB of lava
                "drawTexturedModalRect(98, 26, 208, 224, 12, 16)", // liquid flow, half way
                "drawText(95, 17, 160MJ, 9671571, false)", "drawText(95, 44, 1000mB, 9671571, false)")));
        // Recipe 1, drawn on the same page, must take its liquid flow from a different texture
        // region than recipe 0 does, at the same place.
        assertTrue(draw(page, 1).contains("drawTexturedModalRect(98, 26, 48, 0, 12, 16)"));
        assertTrue(ForgeHooksClient.calls.containsAll(Arrays.asList("bindTexture(/terrain.png, 0)", "bindTexture(/liquids.png, 0)")));

        // A mouse at 255, 70 falls inside recipe 0's tank box (x 251 to 266, y 67 to 126, per
        // RulesTest), so the tooltip names recipe 0's liquid.
        GuiRecipe gui = Game.recipeScreen(255, 70);
        assertEquals(Arrays.asList("Lava"), page.handleTooltip(gui, new ArrayList(), 0));
    }

    @Test
    public void furnaceMergesTheVanillaSmeltingRecipes() {

        Class furnace = PowFurnaceRecipeHandler.class;
        assertEquals(4, all(furnace).arecipes.size());
        assertEquals(1, recipes(furnace, "item", stack(201)).arecipes.size());
        assertEquals(1, usages(furnace, "item", stack(101)).arecipes.size());

        TemplateRecipeHandler page = all(furnace);
        // Ten ticks into a fresh handler's cycle: the expected arrow width and the energy text
        // both depend on that count.
        tick(page, 10);
        assertTrue(draw(page, 0).containsAll(Arrays.asList("drawTexturedModalRect(74, 26, 176, 16, 12, 16)",
                "drawTexturedModalRect(3, 1, 176, 33, 16, 40)", "drawText(74, 17, 160MJ, 9671571, false)")));
    }

    @Test
    public void pulverizerFindsRecipesByEitherOutputAndInput() {

        checkSecondaryOutputMachine(PulverizerRecipeHandler.class);
    }

    @Test
    public void sawmillFindsRecipesByEitherOutputAndInput() {

        checkSecondaryOutputMachine(SawmillRecipeHandler.class);
    }

    /**
     * Shared by the pulverizer and the sawmill, which both have a second output. Looking up output
     * 302 must find the recipe whose result is 202, so the secondary outputs are searched too.
     * Looking up input 101 finds one recipe, whose first other stack is item 301.
     */
    private static void checkSecondaryOutputMachine(Class machine) {

        assertEquals(4, all(machine).arecipes.size());
        assertEquals(201, id(recipes(machine, "item", stack(201)).arecipes.get(0).getResult()));
        assertEquals(202, id(recipes(machine, "item", stack(302)).arecipes.get(0).getResult()));
        TemplateRecipeHandler used = usages(machine, "item", stack(101));
        assertEquals(1, used.arecipes.size());
        assertEquals(301, id((PositionedStack) used.arecipes.get(0).getOtherStacks().get(0)));
        // With a single digit, the chance text sits at x 96. RulesTest shows how wider numbers
        // move it left.
        assertTrue(draw(used, 0).containsAll(Arrays.asList("drawText(74, 17, 160MJ, 9671571, false)", "drawText(96, 52, 5%, 9671571, false)")));
    }

    @Test
    public void smelterFindsRecipesByEitherOutputOrInputAndShowsBothInputs() {

        Class smelter = SmelterRecipeHandler.class;
        assertEquals(4, all(smelter).arecipes.size());
        assertEquals(1, recipes(smelter, "item", stack(201)).arecipes.size());
        assertEquals(1, recipes(smelter, "item", stack(301)).arecipes.size());
        assertEquals(1, usages(smelter, "item", stack(101)).arecipes.size());
        // Looking up the second input, 401, must also find a recipe. Its other stacks list 301
        // before 401, and the ingredient is 101.
        TemplateRecipeHandler used = usages(smelter, "item", stack(401));
        assertEquals(1, used.arecipes.size());

        CachedRecipe recipe = used.arecipes.get(0);
        assertEquals(101, id(recipe.getIngredient()));
        assertEquals(301, id((PositionedStack) recipe.getOtherStacks().get(0)));
        assertEquals(401, id((PositionedStack) recipe.getOtherStacks().get(1)));
        assertTrue(draw(used, 0).containsAll(Arrays.asList("drawText(74, 17, 160MJ, 9671571, false)", "drawText(96, 52, 5%, 9671571, false)")));
    }

    @Test
    public void transposerListsFillRecipesDrawsTheDrainingTankAndNamesTheLiquid() {

        Class transposer = TransposerRecipeHandler.class;
        // The result is 201 both when looking up output 201 and when looking up input 101, so the
        // transposer's fill recipes answer both kinds of lookup.
        assertEquals(201, id(recipes(transposer, "item", stack(201)).arecipes.get(0).getResult()));
        assertEquals(201, id(usages(transposer, "item", stack(101)).arecipes.get(0).getResult()));

        TemplateRecipeHandler page = all(transposer);
        assertEquals("Transposer", page.getRecipeName());
        // Same tick, draw, tick pattern as the crucible, so the next draw shows the tank and flow
        // part way through a step.
        tick(page, 20);
        draw(page, 0);
        tick(page, 10);
        assertTrue(draw(page, 0).containsAll(Arrays.asList("drawTexturedModalRect(3, 17, 176, 33, 16, 24)",
                "drawTexturedModalRect(147, 7, 208, 192, 16, 16)", // tank: 9000 of 10000 mB of water
                "drawTexturedModalRect(119, 11, 208, 192, 12, 16)", // liquid flow, half way
                "drawText(105, 2, 160MJ, 9671571, false)", "drawText(105, 29, 1000mB, 9671571, false)")));

        // The same point as in the crucible test lies in recipe 0's tank box, which here holds
        // water.
        GuiRecipe gui = Game.recipeScreen(255, 70);
        assertEquals(Arrays.asList("Water"), page.handleTooltip(gui, new ArrayList(), 0));
    }

    @Test
    public void theArrowTheMachineScreenAndFuelOpenAllRecipes() {

        List<Class> screens = Arrays.<Class> asList(GuiCrucibleNEI.class, GuiFurnaceNEI.class, GuiPulverizerNEI.class,
                GuiSawmillNEI.class, GuiSmelterNEI.class, GuiTransposerNEI.class);
        // The expected recipe count for each machine, aligned by index with HANDLERS and screens.
        // The "fuel" usage lookup and the arrow's lookup must both return it.
        int[] counts = { 3, 4, 4, 4, 4, 3 };
        for (int i = 0; i < 6; i++) {
            assertEquals(counts[i], usages(HANDLERS.get(i), "fuel").arecipes.size());
            List<Class> opened = new ArrayList<Class>();
            // Exactly one registered handler may name this screen as its gui class, and it must be
            // the i-th handler. Otherwise the arrow would open another machine's recipes, or
            // several.
            for (TemplateRecipeHandler handler : API.recipeHandlers)
                if (handler.getGuiClass() == screens.get(i)) {
                    // The first transfer rect is taken as the arrow. Its outputId and results are
                    // handed back to getRecipeHandler, as a click would do.
                    TemplateRecipeHandler.RecipeTransferRect arrow = handler.transferRects.getFirst();
                    assertEquals(counts[i], handler.getRecipeHandler(arrow.outputId, arrow.results).arecipes.size());
                    opened.add(handler.getClass());
                }
            assertEquals(Arrays.asList(HANDLERS.get(i)), opened);
        }
    }

    @Test
    public void machineScreensHideNEIsItemsAndGiveNoSlotOrAreas() throws Exception {

        for (Class screenClass : Arrays.asList(GuiCrucibleNEI.class, GuiFurnaceNEI.class, GuiIceGenNEI.class, GuiPulverizerNEI.class,
                GuiRockGenNEI.class, GuiSawmillNEI.class, GuiSmelterNEI.class, GuiTransposerNEI.class, GuiWaterGenNEI.class,
                GuiEnergyStorageNEI.class, GuiEngineMagmaticNEI.class, GuiEngineSteamNEI.class)) {
            // Every screen is built by reflection from fresh qw and any instances, so each class
            // must declare a public constructor with exactly those two parameters, and must
            // implement INEIGuiHandler for the cast below.
            avf screen = (avf) screenClass.getConstructor(qw.class, any.class).newInstance(new qw(), new any());
            INEIGuiHandler handler = (INEIGuiHandler) screen;
            // A new VisiblityData has both flags true, so reading false proves the screen turned
            // them off.
            VisiblityData visibility = handler.modifyVisiblity(screen, new VisiblityData());
            assertEquals(screenClass + " item panel", false, visibility.showItemPanel);
            assertEquals(screenClass + " item section", false, visibility.showItemSection);
            assertEquals(-1, handler.getItemSpawnSlot(screen, stack(101)));
            assertNull(handler.getInventoryAreas(screen));
        }
    }
}
