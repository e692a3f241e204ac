/*
 * Lists this mod's powered furnace recipes for NEI, wrapping each one as a PowFurnaceRecipe with
 * fixed slot positions and an energy cost. The load methods fill the inherited arecipes list in
 * two steps. First come FurnaceManager's own recipes. Then come entries from two HashMaps read by
 * reflection from wj.a(), which skip any input that FurnaceManager's recipe map already holds and
 * get a fixed cost of 160. drawExtras prints the cost and calls drawEnergyBar, which keeps gauge
 * state in the energyAmount, lastCycle and arecipe fields from one call to the next.
 */
package thermalexpansion.plugins.nei.handlers;

import codechicken.core.ReflectionManager;
import codechicken.nei.NEIClientUtils;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.crafting.IFurnaceRecipe;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.gui.GuiFurnace;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.plugins.nei.gui.factory.GuiFurnaceNEI;

import unnamed.ModLoader;
import unnamed.ur;
import unnamed.wj;

public class PowFurnaceRecipeHandler extends TemplateRecipeHandler {

	/**
	 * One displayed recipe: the input is drawn at (51,18) and the output at (111,27), and
	 * drawExtras prints the energy value while drawEnergyBar adds it on each step.
	 */
	class PowFurnaceRecipe extends CachedRecipe {

		PositionedStack input, output;
		int energy;

		/**
		 * Used by the reflected smelting entries, which supply raw ur values instead of an
		 * IFurnaceRecipe.
		 */
		public PowFurnaceRecipe(ur input, ur output, int energy) {
			this.input = new PositionedStack(input, 51, 18);
			this.output = new PositionedStack(output, 111, 27);
			this.energy = energy;
		}

		public PowFurnaceRecipe(IFurnaceRecipe recipe) {
			input = new PositionedStack(recipe.getInput(), 51, 18);
			output = new PositionedStack(recipe.getOutput(), 111, 27);
			energy = recipe.getEnergy();
		}

		@Override
		public PositionedStack getIngredient() {
			// The shown damage advances once every 48 ticks; at 100 ticks cycle is 2.
			int cycle = cycleticks / 48;
			// A damage of -1 marks a wildcard input, the form checkFurnaceRecipes builds with new
			// ur(key, 1, -1); only then is a rotating copy returned.
			if (input.item.j() == -1) {
				// Works on a copy so the cached input keeps its -1 and is recounted on each call.
				PositionedStack stack = input.copy();
				int maxDamage = 0;
				// Count the valid damage values, then cycle through them
				do {
					// The loop tests values from 1 upward and stops at the first one isValidItem
					// rejects: if 1 and 2 pass and 3 fails, maxDamage is 3.
					maxDamage++;
					stack.item.b(maxDamage);

				} while (NEIClientUtils.isValidItem(stack.item));

				// maxDamage is at least 1, so the modulo is defined; with maxDamage 3, cycle 4
				// shows damage 1.
				stack.item.b((cycle % maxDamage));
				return stack;
			} else
				return input;
		}

		@Override
		public PositionedStack getResult() {
			return output;
		}

	}

	@Override
	public void loadTransferRects() {
		// The 24x18 area at (74,23) covers the progress bar drawn at (74,26); clicking it asks for
		// the same id that loadCraftingRecipes(String...) accepts.
		transferRects.add(new RecipeTransferRect(new Rectangle(74, 23, 24, 18), "thermalexpansion.factory.furnace"));
	}

	@Override
	public Class getGuiClass() {
		return GuiFurnaceNEI.class;
	}

	@Override
	public String getRecipeName() {
		return Utils.localize("machine.furnace");
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {

		// Either the general "smelting" id or this handler's own id lists everything; any other id
		// goes to the superclass.
		if (outputId == "smelting" || outputId == "thermalexpansion.factory.furnace") {
			IFurnaceRecipe[] recipes = FurnaceManager.getInstance().getRecipeList();
			// Own recipes come first, then checkFurnaceRecipes(null) appends every reflected one,
			// because a null result turns off its output filter.
			for (IFurnaceRecipe recipe : recipes)
				arecipes.add(new PowFurnaceRecipe(recipe));

			// Also add the vanilla smelting recipes
			checkFurnaceRecipes(null);
		} else
			super.loadCraftingRecipes(outputId, results);

	}

	@Override
	public void loadCraftingRecipes(ur result) {
		IFurnaceRecipe[] recipes = FurnaceManager.getInstance().getRecipeList();
		for (IFurnaceRecipe recipe : recipes)
			if (NEIServerUtils.areStacksSameType(recipe.getOutput(), result))
				arecipes.add(new PowFurnaceRecipe(recipe));

		// Passing the result keeps only reflected entries whose output is the same type.
		checkFurnaceRecipes(result);
	}

	@Override
	public void loadUsageRecipes(String inputId, Object... ingred) {
		// The exact-class check keeps subclasses from inheriting this; a "fuel" lookup then shows
		// the full smelting list.
		if (inputId.equals("fuel") && getClass() == PowFurnaceRecipeHandler.class) {
			this.loadCraftingRecipes("smelting");
		} else
			super.loadUsageRecipes(inputId, ingred);
	}

	@Override
	public void loadUsageRecipes(ur ingredient) {
		IFurnaceRecipe[] recipes = FurnaceManager.getInstance().getRecipeList();
		for (IFurnaceRecipe recipe : recipes)
			if (NEIServerUtils.areStacksSameType(recipe.getInput(), ingredient))
				arecipes.add(new PowFurnaceRecipe(recipe));
		// Reflected entries are matched against the ingredient by checkFurnaceIngred rather than
		// by output.
		checkFurnaceIngred(ingredient);
	}

	@Override
	public String getGuiTexture() {
		return GuiFurnace.TEXTURE;
	}

	@Override
	public void drawExtras(GuiContainerManager gui, int recipe) {
		gui.drawTexturedModalRect(51, 36, 176, 0, 16, 16);
		drawProgressBar(gui, 74, 26, 176, 16, 24, 16, 20, 0);
		drawEnergyBar(gui, recipe);
		gui.drawText(74, 17, ((PowFurnaceRecipe) arecipes.get(recipe)).energy + "MJ", 9671571, false);
	}

	/**
	 * Read once when the handler is built; it is the full-gauge value and the divisor in
	 * getScaledEnergy.
	 */
	public int	maxEnergy	= TileFurnace.furnaceConfig.maxEnergy;
	/**
	 * Indexed by slot 0 or 1, matching arecipe; lastCycle records the tick of the last step so
	 * that a step is not counted twice.
	 */
	public int[]	energyAmount	= new int[2];
	public int[]	lastCycle	= new int[2];
	/**
	 * Recipe index held by each slot, where -1 means the slot is free.
	 */
	public int[]	arecipe		= { -1, -1 };

	/**
	 * Keeps a simulated energy fill for at most two recipe indices at once, one per slot; an index
	 * in neither slot clears both slots and starts over.
	 */
	public void drawEnergyBar(GuiContainerManager gui, int recipe) {
		// Determine if recipe exists in energyAmount or lastCycle yet
		if (arecipe[0] == -1)
			arecipe[0] = recipe;
		else
			// Check if second slot is empty *AND* this recipe follows the first slot's on the page...
			if (arecipe[1] == -1 && arecipe[0] + 1 == recipe)
				arecipe[1] = recipe;

		// If neither slot has this recipe, reset the logs completely. Then call again.
		if (arecipe[0] != recipe && arecipe[1] != recipe) {
			// After all six values are cleared, the recursive call finds arecipe[0] at -1 and
			// claims slot 0, so the recursion stops after one level.
			arecipe[0] = -1;
			arecipe[1] = -1;
			energyAmount[0] = 0;
			energyAmount[1] = 0;
			lastCycle[0] = 0;
			lastCycle[1] = 0;
			drawEnergyBar(gui, recipe);
			return;
		} else
			if (arecipe[0] == recipe) {
				// The quad's top moves down and its height shrinks as the fill grows, so the drawn
				// part always ends at y 41.
				gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[0]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[0]));
				// Steps only on 20-tick boundaries; lastCycle stops a second draw in the same tick
				// from adding again.
				if (cycleticks % 20 == 0 && cycleticks != lastCycle[0]) {
					// A full gauge empties before it adds, so the bar wraps: with a max of 1000
					// and a cost of 400 it reads 400, 800, 1000, 400.
					if (energyAmount[0] == maxEnergy)
						energyAmount[0] = 0; // reset on end of cycle
					energyAmount[0] += ((PowFurnaceRecipe) arecipes.get(recipe)).energy;
					// The clamp lets the gauge hit exactly maxEnergy, which the equality check
					// above needs.
					if (energyAmount[0] > maxEnergy)
						energyAmount[0] = maxEnergy;
					lastCycle[0] = cycleticks;
				}
			} else {
				gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[1]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[1]));
				if (cycleticks % 20 == 0 && cycleticks != lastCycle[1]) {
					if (energyAmount[1] == maxEnergy)
						energyAmount[1] = 0; // reset on end of cycle
					energyAmount[1] += ((PowFurnaceRecipe) arecipes.get(recipe)).energy;
					if (energyAmount[1] > maxEnergy)
						energyAmount[1] = maxEnergy;
					lastCycle[1] = cycleticks;
				}
			}

	}

	/**
	 * Maps 0..maxEnergy onto 0..40 with floor division; 500 of 1200 gives 20000/1200 = 16.
	 */
	public int getScaledEnergy(int amount) {
		int scale = 40;
		return ((amount * scale) / maxEnergy);
	}

	@Override
	public String getOverlayIdentifier() {
		return "thermalexpansion.factory.furnace";
	}

	/**
	 * Reads field 1, keyed by an Integer, and field 3, keyed by a list of two Integers. If field 1
	 * fails, the stack trace prints and nothing is added; if field 3 throws
	 * ArrayIndexOutOfBoundsException, only field 1 is used.
	 */
	public void checkFurnaceRecipes(ur result) {
		Map TErecipes = FurnaceManager.getRecipeMap();

		HashMap recipes;
		HashMap metarecipes = null;
		try {
			recipes = (HashMap) ModLoader.getPrivateValue(wj.class, wj.a(), 1);
			try {
				metarecipes = (HashMap) ReflectionManager.getField(wj.class, HashMap.class, wj.a(),
						3);
			} catch (ArrayIndexOutOfBoundsException e) {
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		for (Map.Entry recipe : (Set<Map.Entry>) recipes.entrySet()) {
			ur item = (ur) recipe.getValue();
			// TErecipes keys have the form Arrays.asList(id, damage), so an Integer key is tested
			// as damage 0.
			if (TErecipes.containsKey(Arrays.asList((Integer) recipe.getKey(), 0)))
				continue;
			if (result == null || NEIServerUtils.areStacksSameType(item, result))
				arecipes.add(new PowFurnaceRecipe(new ur((Integer) recipe.getKey(), 1, -1), item, 160));
		}

		if (metarecipes == null)
			return;
		for (Map.Entry recipe : (Set<Map.Entry>) metarecipes.entrySet()) {
			ur item = (ur) recipe.getValue();
			if (TErecipes.containsKey(Arrays.asList(((List<Integer>) recipe.getKey()).get(0), ((List<Integer>) recipe.getKey()).get(1))))
				continue;
			if (result == null || NEIServerUtils.areStacksSameType(item, result))
				arecipes.add(new PowFurnaceRecipe(new ur(((List<Integer>) recipe.getKey()).get(0), 1, ((List<Integer>) recipe
						.getKey()).get(1)), item, 160));
		}
	}

	/**
	 * Adds vanilla smelting recipes whose input matches the ingredient by id, and also by damage
	 * in the meta map, skipping inputs this mod's own furnace already handles.
	 */
	public void checkFurnaceIngred(ur ingredient) {
		Map TErecipes = FurnaceManager.getRecipeMap();

		HashMap recipes;
		HashMap metarecipes = null;
		try {
			recipes = (HashMap) ModLoader.getPrivateValue(wj.class, wj.a(), 1);
			try {
				metarecipes = (HashMap) ModLoader.getPrivateValue(wj.class, wj.a(), 3);
			} catch (ArrayIndexOutOfBoundsException e) {
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		for (Map.Entry recipe : (Set<Map.Entry>) recipes.entrySet()) {
			ur item = (ur) recipe.getValue();
			if (TErecipes.containsKey(Arrays.asList((Integer) recipe.getKey(), 0)))
				continue;
			// The Integer key is unboxed and compared with the ingredient's c field, and the added
			// recipe shows the given ingredient itself, not a wildcard.
			if (ingredient.c == ((Integer) recipe.getKey()))
				arecipes.add(new PowFurnaceRecipe(ingredient, item, 160));
		}

		if (metarecipes == null)
			return;
		for (Map.Entry recipe : (Set<Map.Entry>) metarecipes.entrySet()) {
			ur item = (ur) recipe.getValue();
			// Here the list key is looked up directly, since it already has the same two-element
			// form as TErecipes keys.
			if (TErecipes.containsKey(recipe.getKey()))
				continue;
			if (ingredient.c == ((List<Integer>) recipe.getKey()).get(0))
				if (ingredient.j() == ((List<Integer>) recipe.getKey()).get(1))
					arecipes.add(new PowFurnaceRecipe(ingredient, item, 160));
		}
	}

	@Override
	public void drawBackground(GuiContainerManager gui, int recipe) {
		// Resets the colour to opaque white so earlier GL state does not tint the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.bindTextureByName(getGuiTexture());
		// Copies a 166x65 region from texture offset (5,8) to the recipe's origin.
		gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
	}

}
