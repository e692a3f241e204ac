/*
 * Checks the shared rules the handlers' jobs rest on: cycling wildcard inputs, energy bar and tank
 * animation, tooltip boxes, merging of vanilla furnace recipes, placement of chance text, and
 * empty lookups. Where a rule applies to all handlers, the test loops over JobsTest.HANDLERS. Each
 * test builds handlers through Game, advances them with tick and reads what draw recorded; energy
 * and tank reduce a call list to a pixel count. Results depend on the order of ticks and draws,
 * because the handlers derive their animation from cycleticks and, as the energy tests show, keep
 * state between draws of the recipes on a page.
 */
package thermalexpansion.plugins.nei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static thermalexpansion.plugins.nei.Game.all;
import static thermalexpansion.plugins.nei.Game.draw;
import static thermalexpansion.plugins.nei.Game.energy;
import static thermalexpansion.plugins.nei.Game.recipes;
import static thermalexpansion.plugins.nei.Game.stack;
import static thermalexpansion.plugins.nei.Game.tank;
import static thermalexpansion.plugins.nei.Game.tick;
import static thermalexpansion.plugins.nei.Game.usages;
import static thermalexpansion.plugins.nei.JobsTest.HANDLERS;

import codechicken.nei.api.API;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.plugins.nei.handlers.CrucibleRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PowFurnaceRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PulverizerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SawmillRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SmelterRecipeHandler;
import thermalexpansion.plugins.nei.handlers.TransposerRecipeHandler;

import unnamed.ur;

/** The rules the jobs rest on, in every handler that has them. */
public class RulesTest {

    /**
     * Runs once before any test in the class, so the handler lists are registered when the tests
     * read them.
     */
    @BeforeClass
    public static void start() {

        Game.start();
    }

    /** A wildcard input shows each valid damage value for 48 ticks, then starts over. */
    @Test
    public void wildcardInputsCycleThroughTheValidDamageValues() {

        for (Class handlerClass : HANDLERS) {
            // The query stack has damage 2, yet the recipe's wildcard input must match it, so
            // every handler finds exactly one recipe.
            TemplateRecipeHandler found = usages(handlerClass, "item", new ur(102, 1, 2));
            assertEquals(handlerClass.getName(), 1, found.arecipes.size());
            List<Integer> shown = new ArrayList<Integer>();
            // The ticks add up to 0, 47, 48, 96, 144 and 192. Dividing by 48 and taking the
            // remainder by the three valid damage values gives 0, 0, 1, 2, 0 and 1.
            for (int ticks : new int[] { 0, 47, 1, 48, 48, 48 }) {
                tick(found, ticks);
                shown.add(found.arecipes.get(0).getIngredient().item.j());
            }
            assertEquals(handlerClass.getName(), Arrays.asList(0, 0, 1, 2, 0, 1), shown);
        }
    }

    @Test
    public void energyBarKeepsTwoRecipesStepsOncePerTwentyTicksAndResetsOnAThird() {

        for (Class handlerClass : HANDLERS) {
            TemplateRecipeHandler page = all(handlerClass);
            // The first 20 ticks make the bar's first step due before any draw.
            tick(page, 20);
            List<Integer> drawn = new ArrayList<Integer>();
            // energy reduces the recorded calls to the bar's filled height. 16 pixels is one 160
            // MJ step of 400 MJ on a 40 pixel bar.
            for (int recipe : new int[] { 0, 0, 0, 1, 0, 2, 0 })
                drawn.add(energy(draw(page, recipe)));
            // Recipe 0 steps once however often it is drawn, recipe 1 does not touch it, and a
            // third recipe empties both slots.
            assertEquals(handlerClass.getName(), Arrays.asList(0, 16, 16, 0, 16, 0, 0), drawn);
        }
    }

    @Test
    public void energyBarFillsByTheRecipesEnergyCappedThenStartsOver() {

        for (Class handlerClass : HANDLERS) {
            TemplateRecipeHandler page = all(handlerClass);
            List<Integer> drawn = new ArrayList<Integer>();
            for (int step = 0; step < 4; step++) {
                // Each step spans 20 ticks in total (20 at the start, then 19 plus the 1 after the
                // first draw), so every read falls one tick past a step.
                tick(page, step == 0 ? 20 : 19);
                draw(page, 0);
                tick(page, 1);
                drawn.add(energy(draw(page, 0)));
            }
            // 160 MJ a step of 400: the crucible empties on reaching 400, the others hold it full.
            List<Integer> expected = handlerClass == CrucibleRecipeHandler.class ? Arrays.asList(16, 32, 0, 16) : Arrays.asList(16, 32, 40, 16);
            assertEquals(handlerClass.getName(), expected, drawn);
        }
    }

    @Test
    public void crucibleTankFillsAndEmptiesAndTransposerTankDrainsAndRefills() {

        TemplateRecipeHandler crucible = all(CrucibleRecipeHandler.class);
        TemplateRecipeHandler transposer = all(TransposerRecipeHandler.class);
        // Before any tick, the crucible's tank starts empty and the transposer's starts full at 60
        // pixels.
        assertEquals(0, tank(draw(crucible, 0)));
        assertEquals(60, tank(draw(transposer, 0)));
        List<Integer> filled = new ArrayList<Integer>();
        List<Integer> drained = new ArrayList<Integer>();
        for (int step = 0; step < 10; step++) {
            tick(crucible, 20);
            tick(transposer, 20);
            // Each entry adds a draw taken before the step applies to one taken after. Step 1
            // gives 0 + 6, step 2 gives 6 + 12, and the tenth step gives 54 + 0, because the
            // crucible's tank empties on reaching full. The transposer's tenth step gives 6 + 60,
            // because its tank refills.
            filled.add(tank(draw(crucible, 0)) + tank(draw(crucible, 0)));
            drained.add(tank(draw(transposer, 0)) + tank(draw(transposer, 0)));
        }
        // 1000 mB a step in a 10000 mB tank of 60 pixels; each step drawn twice (before and after).
        assertEquals(Arrays.asList(6, 18, 30, 42, 54, 66, 78, 90, 102, 54), filled);
        assertEquals(Arrays.asList(114, 102, 90, 78, 66, 54, 42, 30, 18, 66), drained);
    }

    @Test
    public void tankTooltipAnswersInTheBoxOfEachRecipeOnThePage() {

        for (Class handlerClass : Arrays.<Class> asList(CrucibleRecipeHandler.class, TransposerRecipeHandler.class)) {
            TemplateRecipeHandler page = all(handlerClass);
            // Both recipes are drawn first so that each has a place on the page before its box is
            // asked.
            draw(page, 0);
            draw(page, 1);
            String first = handlerClass == CrucibleRecipeHandler.class ? "Lava" : "Water";
            // The panel is at 100, 50: the first box spans x 251 to 266 and y 67 to 126, the second
            // is 66 pixels lower.
            assertEquals(Arrays.asList(first), tooltip(page, 251, 67, 0));
            assertEquals(Arrays.asList(first), tooltip(page, 266, 126, 0));
            assertEquals(Arrays.asList("Molten Redstone"), tooltip(page, 251, 133, 1));
            assertEquals(Arrays.asList("Molten Redstone"), tooltip(page, 266, 192, 1));
            // Each point lies one pixel past an edge of a box, or asks one recipe about the other
            // recipe's box, so every answer must be an empty list.
            for (int[] outside : new int[][] { { 267, 67, 0 }, { 250, 67, 0 }, { 251, 127, 0 }, { 251, 67, 1 }, { 251, 133, 0 }, { 251, 193, 1 } })
                assertEquals(Collections.emptyList(), tooltip(page, outside[0], outside[1], outside[2]));
            // Paging on to the last page, which shows recipe 2 alone, and back: each box answers for its own recipe again.
            draw(page, 2);
            draw(page, 0);
            draw(page, 1);
            // After drawing recipe 2 alone and coming back, both boxes must again answer for their
            // own recipes.
            assertEquals(Arrays.asList(first), tooltip(page, 251, 67, 0));
            assertEquals(Arrays.asList("Molten Redstone"), tooltip(page, 251, 133, 1));
        }
    }

    /**
     * Builds a recipe screen for the point and passes handleTooltip a new empty list, so a miss
     * shows up as that empty list returned.
     */
    private static List tooltip(TemplateRecipeHandler page, int x, int y, int recipe) {

        GuiRecipe gui = Game.recipeScreen(x, y);
        return page.handleTooltip(gui, new ArrayList(), recipe);
    }

    @Test
    public void furnaceMergesVanillaRecipesFromBothMapsSkippingItsOwnInputs() {

        Class furnace = PowFurnaceRecipeHandler.class;
        // By output: the vanilla recipes for 101, in both maps, are the mod's own and skipped.
        assertEquals(1, recipes(furnace, "item", stack(201)).arecipes.size());
        TemplateRecipeHandler byId = recipes(furnace, "item", stack(203));
        assertEquals(1, byId.arecipes.size());
        // Found through the id map, so the ingredient is item 103, whatever its damage.
        assertEquals(103, byId.arecipes.get(0).getIngredient().item.c);
        TemplateRecipeHandler byDamage = recipes(furnace, "item", stack(204));
        assertEquals(1, byDamage.arecipes.size());
        // Found through the damage map, so the ingredient carries damage 1.
        assertEquals(1, byDamage.arecipes.get(0).getIngredient().item.j());
        // By input: the id map matches any damage, the damage map only its own.
        assertEquals(1, usages(furnace, "item", new ur(103, 1, 0)).arecipes.size());
        assertEquals(1, usages(furnace, "item", new ur(104, 1, 1)).arecipes.size());
        assertEquals(0, usages(furnace, "item", new ur(104, 1, 0)).arecipes.size());
    }

    @Test
    public void chanceTextMovesLeftForEachExtraDigit() {

        for (Class handlerClass : Arrays.<Class> asList(PulverizerRecipeHandler.class, SawmillRecipeHandler.class, SmelterRecipeHandler.class)) {
            TemplateRecipeHandler page = all(handlerClass);
            List<String> chances = new ArrayList<String>();
            for (int recipe = 0; recipe < 4; recipe++)
                for (String call : draw(page, recipe))
                    if (call.contains("%"))
                        chances.add(call);
            // Of the four recipes, three draw a chance. The text starts at x 96 for 5%, 90 for 25%
            // and 84 for 100%, so each extra digit moves it 6 pixels left.
            assertEquals(handlerClass.getName(), Arrays.asList("drawText(96, 52, 5%, 9671571, false)", "drawText(90, 52, 25%, 9671571, false)",
                    "drawText(84, 52, 100%, 9671571, false)"), chances);
        }
    }

    @Test
    public void lookupsThatMatchNothingFindNoRecipes() {

        // Item 999 matches no recipe, and an unknown id is passed without any stack. Every
        // registered handler must return an empty list for both kinds of lookup rather than throw.
        for (TemplateRecipeHandler handler : API.recipeHandlers) {
            assertEquals(0, handler.getRecipeHandler("item", stack(999)).arecipes.size());
            assertEquals(0, handler.getUsageHandler("item", stack(999)).arecipes.size());
            assertEquals(0, handler.getRecipeHandler("no.such.machine").arecipes.size());
            assertEquals(0, handler.getUsageHandler("no.such.machine").arecipes.size());
        }
    }
}
