/*
 * Supplies NEI with sawmill recipes by wrapping each ISawmillRecipe from SawmillManager in a
 * SawmillRecipe that places its stacks at fixed panel positions. The load methods fill arecipes in
 * three ways: by the handler's id, by a matching output, or by a matching input. For each shown
 * recipe, NEI calls drawBackground and then drawExtras, which adds the energy text, the secondary
 * chance and an animated energy bar. The bar's state lives in handler fields keyed by recipe index
 * and advances with the inherited cycleticks counter.
 */
package thermalexpansion.plugins.nei.handlers;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.crafting.ISawmillRecipe;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.gui.GuiSawmill;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.plugins.nei.gui.factory.GuiSawmillNEI;

import unnamed.ur;

public class SawmillRecipeHandler extends TemplateRecipeHandler {

	/**
	 * Input sits at (51,18), the primary output at (111,18) and the secondary output below it at
	 * (111,45). When the recipe has no secondary output, secondaryOutput stays null and its chance
	 * stays 0.
	 */
	class SawmillRecipe extends CachedRecipe {
		PositionedStack input;
		PositionedStack primaryOutput;
		PositionedStack secondaryOutput = null;
		int secondaryOutputChance = 0;
		int energy;

		public SawmillRecipe(ISawmillRecipe recipe) {
			super();
			input = new PositionedStack(recipe.getInput(), 51, 18);
			primaryOutput = new PositionedStack(recipe.getPrimaryOutput(), 111, 18);
			energy = recipe.getEnergy();
			if (recipe.getSecondaryOutput() != null) {
				secondaryOutput = new PositionedStack(recipe.getSecondaryOutput(), 111, 45);
				secondaryOutputChance = recipe.getSecondaryOutputChance();
			}
		}

		@Override
		public PositionedStack getIngredient() {
			// The shown stack changes once every 48 ticks; for example, cycleticks 150 gives cycle
			// 3.
			int cycle = cycleticks / 48;

			// Wildcard damage: cycle through every valid damage value
			if (input.item.j() == -1) {
				// The loop calls b() on the copy's item, and that copy is what gets returned.
				PositionedStack stack = input.copy();
				int maxDamage = 0;
				// Counts up from 1 until isValidItem rejects the value passed to b(), so maxDamage
				// is at least 1 and the modulo never divides by zero. For example, if 3 is the
				// first value rejected, maxDamage is 3 and cycle 7 selects 7 % 3 = 1.
				do {
					maxDamage++;
					stack.item.b(maxDamage);
				} while (NEIClientUtils.isValidItem(stack.item));
				stack.item.b(cycle % maxDamage);
				return stack;
			}
			return input;
		}

		@Override
		public PositionedStack getResult() {

			return primaryOutput;
		}

		@Override
		public PositionedStack getOtherStack() {

			return secondaryOutput;
		}

	}

	@Override
	public void loadTransferRects() {

		// Clicking this 24x18 area requests the same id that loadCraftingRecipes(String, ...) and
		// getOverlayIdentifier use.
		transferRects.add(new RecipeTransferRect(new Rectangle(74, 23, 24, 18),
				"thermalexpansion.factory.sawmill"));
	}

	@Override
	public Class getGuiClass() {

		return GuiSawmillNEI.class;
	}

	@Override
	public String getRecipeName() {

		return Utils.localize("machine.sawmill");
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {

		// Only this id lists every sawmill recipe; any other id goes to the template's default
		// handling.
		if ("thermalexpansion.factory.sawmill".equals(outputId)) {
			ISawmillRecipe[] recipes = SawmillManager.getInstance().getRecipeList();
			for (ISawmillRecipe recipe : recipes) {
				arecipes.add(new SawmillRecipe(recipe));
			}
		} else
			super.loadCraftingRecipes(outputId, results);
	}

	@Override
	public void loadCraftingRecipes(ur result) {

		ISawmillRecipe[] recipes = SawmillManager.getInstance().getRecipeList();

		for (ISawmillRecipe recipe : recipes) {

			// A recipe is listed when the searched stack matches either its primary or its
			// secondary output.
			if (NEIServerUtils.areStacksSameType(recipe.getPrimaryOutput(), result)
					|| NEIServerUtils.areStacksSameType(recipe.getSecondaryOutput(), result)) {

				arecipes.add(new SawmillRecipe(recipe));
			}
		}
	}

	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients) {

		// The getClass check limits the fuel lookup to this exact class, so a subclass falls
		// through to the template behavior.
		if (inputId.equals("fuel") && getClass() == SawmillRecipeHandler.class)
			loadCraftingRecipes("thermalexpansion.factory.sawmill");
		else
			super.loadUsageRecipes(inputId, ingredients);
	}

	@Override
	public void loadUsageRecipes(ur ingredient) {

		ISawmillRecipe[] recipes = SawmillManager.getInstance().getRecipeList();

		for (ISawmillRecipe recipe : recipes) {

			// Only the single input is compared, so a stack that appears only as an output is not
			// listed here.
			if (NEIServerUtils.areStacksSameType(recipe.getInput(), ingredient)) {

				arecipes.add(new SawmillRecipe(recipe));
			}
		}
	}

	@Override
	public String getGuiTexture() {
		return GuiSawmill.TEXTURE;
	}

	@Override
	public void drawExtras(GuiContainerManager gui, int recipe) {

		gui.drawTexturedModalRect(51, 36, 176, 0, 16, 16);
		drawProgressBar(gui, 74, 26, 176, 16, 24, 16, 20, 0);
		drawEnergyBar(gui, recipe);
		gui.drawText(74, 17, ((SawmillRecipe) arecipes.get(recipe)).energy + "MJ", 0x939393, false);

		if (((SawmillRecipe) arecipes.get(recipe)).secondaryOutput != null) {
			int secondChance = ((SawmillRecipe) arecipes.get(recipe)).secondaryOutputChance;
			// The label moves 6 pixels left for each extra digit: 5% is drawn at 96, 25% at 90 and
			// 100% at 84.
			if (secondChance < 10) {
				gui.drawText(96, 52, secondChance + "%", 0x939393, false);
			} else if (secondChance >= 100) {
				gui.drawText(84, 52, secondChance + "%", 0x939393, false);
			} else {
				gui.drawText(90, 52, secondChance + "%", 0x939393, false);
			}
		}
	}

	/**
	 * Read once when the handler is built; getScaledEnergy divides by it, so it must be nonzero.
	 */
	public int maxEnergy = TileSawmill.sawmillConfig.maxEnergy;
	/**
	 * Entries 0 and 1 hold the bar energy for the recipe index in the matching arecipe slot.
	 */
	public int[] energyAmount = new int[2];
	/**
	 * Stores the cycleticks value of each slot's last step, so repeated draws within one tick add
	 * energy only once.
	 */
	public int[] lastCycle = new int[2];
	public int[] arecipe = new int[] { -1, -1 };

	/**
	 * Tracks at most two recipe indices at once; an index in neither slot clears both slots and
	 * their energy.
	 */
	public void drawEnergyBar(GuiContainerManager gui, int recipe) {

		// Set arecipe values
		if (arecipe[0] == -1) {
			// The first index drawn after a reset claims slot 0.
			arecipe[0] = recipe;
		} else if (arecipe[1] == -1 && arecipe[0] + 1 == recipe) {
			// Slot 1 accepts only the index right after slot 0; if slot 0 holds 4, then 5 is
			// accepted and 6 is not.
			arecipe[1] = recipe;
		}

		// Check for invalid recipes
		if (arecipe[0] != recipe && arecipe[1] != recipe) {
			// Unset everything
			arecipe[0] = -1;
			arecipe[1] = -1;
			energyAmount[0] = 0;
			energyAmount[1] = 0;
			lastCycle[0] = 0;
			lastCycle[1] = 0;
			// After the reset slot 0 is -1, so this call claims it and draws without recursing
			// again.
			drawEnergyBar(gui, recipe);
			return;
		}

		if (arecipe[0] == recipe) {

			// The rectangle starts getScaledEnergy pixels lower and is that much shorter. For
			// example, 200 of 400 gives 20, drawing 20 rows from y 21, and a full amount draws
			// nothing.
			gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[0]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[0]));

			// Every 20 ticks the amount grows by the recipe's energy and is clamped to maxEnergy,
			// and the step after reaching maxEnergy restarts from 0. With maxEnergy 400 and energy
			// 160, the sequence is 160, 320, 400, 160.
			if (cycleticks % 20 == 0 && cycleticks != lastCycle[0]) {

				if (energyAmount[0] == maxEnergy) {
					energyAmount[0] = 0;
				}
				energyAmount[0] += ((SawmillRecipe) arecipes.get(recipe)).energy;

				if (energyAmount[0] > maxEnergy) {
					energyAmount[0] = maxEnergy;
				}
				lastCycle[0] = cycleticks;
			}

		} else {

			// Uses the same stepping as slot 0, applied to the slot 1 amount and cycle.
			gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[1]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[1]));

			if (cycleticks % 20 == 0 && cycleticks != lastCycle[1]) {

				if (energyAmount[1] == maxEnergy) {
					energyAmount[1] = 0;
				}
				energyAmount[1] += ((SawmillRecipe) arecipes.get(recipe)).energy;

				if (energyAmount[1] > maxEnergy) {
					energyAmount[1] = maxEnergy;
				}
				lastCycle[1] = cycleticks;
			}
		}
	}

	public int getScaledEnergy(int amount) {

		int scale = 40;
		// Integer division truncates; for example, 150 of 400 gives 6000 / 400 = 15. Because
		// stored amounts are clamped to maxEnergy, the result stays within 0..40.
		return amount * scale / maxEnergy;
	}

	@Override
	public String getOverlayIdentifier() {

		return "thermalexpansion.factory.sawmill";
	}

	@Override
	public void drawBackground(GuiContainerManager gui, int recipe) {
		// Resets the GL color to opaque white so the texture is not tinted by any color left from
		// earlier drawing.
		GL11.glColor4f(1, 1, 1, 1);
		gui.bindTextureByName(getGuiTexture());
		// Copies the 166x65 region starting at (5,8) of the GUI texture to the panel origin.
		gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
	}

}
