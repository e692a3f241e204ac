/*
 * Lists this mod's pulverizer recipes for NEI, each wrapped as a PulverizerRecipe. Every load
 * method reads PulverizerManager's recipe list and adds the matches to the inherited arecipes
 * list, with no reflected fallback. drawExtras prints the energy cost and the secondary chance,
 * and calls drawEnergyBar, which keeps per-slot gauge state in energyAmount, lastCycle and arecipe
 * from one call to the next. The gauge is scaled against maxEnergy from TilePulverizer's config.
 */
package thermalexpansion.plugins.nei.handlers;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Rectangle;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.crafting.IPulverizerRecipe;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.gui.GuiPulverizer;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.plugins.nei.gui.factory.GuiPulverizerNEI;

import unnamed.ur;

public class PulverizerRecipeHandler extends TemplateRecipeHandler {

	class PulverizerRecipe extends CachedRecipe {

		/**
		 * When the recipe has no secondary output, secondaryOutput stays null and the chance stays
		 * 0; drawExtras checks for that null before printing a chance.
		 */
		PositionedStack input, primaryOutput, secondaryOutput = null;
		int secondaryOutputChance = 0, energy;

		public PulverizerRecipe(IPulverizerRecipe recipe) {
			input = new PositionedStack(recipe.getInput(), 51, 18);
			primaryOutput = new PositionedStack(recipe.getPrimaryOutput(), 111, 18);
			energy = recipe.getEnergy();
			if (recipe.getSecondaryOutput() != null) {
				// The secondary output sits below the primary, at (111,45) instead of (111,18).
				secondaryOutput = new PositionedStack(recipe.getSecondaryOutput(), 111, 45);
				secondaryOutputChance = recipe.getSecondaryOutputChance();
			}
		}

		@Override
		public PositionedStack getIngredient() {
			int cycle = cycleticks / 48;
			// Same wildcard rotation as the furnace: for damage -1 it counts valid damages from 1
			// upward and shows cycle modulo that count, advancing every 48 ticks.
			if (input.item.j() == -1) {
				PositionedStack stack = input.copy();
				int maxDamage = 0;
				// Count the valid damage values, then cycle through them
				do {
					maxDamage++;
					stack.item.b(maxDamage);

				} while (NEIClientUtils.isValidItem(stack.item));

				stack.item.b((cycle % maxDamage));
				return stack;
			} else
				return input;
		}

		@Override
		public PositionedStack getResult() {
			return primaryOutput;
		}

		@Override
		public PositionedStack getOtherStack(){
			return secondaryOutput;
		}

	}

	@Override
	public void loadTransferRects() {
		transferRects.add(new RecipeTransferRect(new Rectangle(74, 23, 24, 18), "thermalexpansion.factory.pulverizer"));
	}

	@Override
	public Class getGuiClass() {
		return GuiPulverizerNEI.class;
	}

	@Override
	public String getRecipeName() {
		return Utils.localize("machine.pulverizer");
	}

	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// Only this handler's own id lists all recipes, and there is no "smelting" alias.
		if (outputId == "thermalexpansion.factory.pulverizer") {
			IPulverizerRecipe[] recipes = PulverizerManager.getInstance().getRecipeList();
			for (IPulverizerRecipe recipe : recipes)
				arecipes.add(new PulverizerRecipe(recipe));
		} else
			super.loadCraftingRecipes(outputId, results);
	}

	@Override
	public void loadCraftingRecipes(ur result) {
		IPulverizerRecipe[] recipes = PulverizerManager.getInstance().getRecipeList();
		for (IPulverizerRecipe recipe : recipes)
			if (NEIServerUtils.areStacksSameType(recipe.getPrimaryOutput(), result) || NEIServerUtils.areStacksSameType(recipe.getSecondaryOutput(), result))
				arecipes.add(new PulverizerRecipe(recipe));
	}

	@Override
	public void loadUsageRecipes(String inputId, Object... ingredients) {
		// For the exact class, a "fuel" lookup shows every pulverizer recipe; subclasses fall
		// through to the superclass.
		if (inputId.equals("fuel") && getClass() == PulverizerRecipeHandler.class) {
			this.loadCraftingRecipes("thermalexpansion.factory.pulverizer");
		} else
			super.loadUsageRecipes(inputId, ingredients);
	}

	@Override
	public void loadUsageRecipes(ur ingredient) {
		IPulverizerRecipe[] recipes = PulverizerManager.getInstance().getRecipeList();
		// Matches only on the input, by type.
		for (IPulverizerRecipe recipe : recipes)
			if (NEIServerUtils.areStacksSameType(recipe.getInput(), ingredient))
				arecipes.add(new PulverizerRecipe(recipe));
	}

	@Override
	public String getGuiTexture() {
		return GuiPulverizer.TEXTURE;
	}

	@Override
	public void drawExtras(GuiContainerManager gui, int recipe) {
		gui.drawTexturedModalRect(51, 36, 176, 0, 16, 16);
		drawProgressBar(gui, 74, 26, 176, 16, 24, 16, 20, 0);
		drawEnergyBar(gui, recipe);
		gui.drawText(74, 17, ((PulverizerRecipe) arecipes.get(recipe)).energy + "MJ", 9671571, false);
		if(((PulverizerRecipe) arecipes.get(recipe)).secondaryOutput != null){
			int secondChance = ((PulverizerRecipe) arecipes.get(recipe)).secondaryOutputChance;
			// The chance text moves left as it gets wider: one digit starts at 96, two at 90, and
			// 100 or more at 84.
			if(secondChance < 10)
				gui.drawText(96,52, secondChance + "%", 9671571, false);
			else if (secondChance >= 100)
				gui.drawText(84,52, secondChance + "%", 9671571, false);
			else
				gui.drawText(90,52, secondChance + "%", 9671571, false);
		}
	}

	/**
	 * Indexed by slot 0 or 1; arecipe holds each slot's recipe index, with -1 meaning free.
	 */
	public int[]	energyAmount	= new int[2];
	public int[]	lastCycle		= new int[2];
	public int[]	arecipe			= { -1, -1 };

	/**
	 * Read once when the handler is built; it is the gauge's full value and the divisor in
	 * getScaledEnergy.
	 */
	public int		maxEnergy		= TilePulverizer.pulverizerConfig.maxEnergy;

	/**
	 * Same two-slot simulation as the furnace: an index in neither slot resets both slots, and
	 * after the reset the recursive call claims slot 0.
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
			// After the reset, the recursive call claims slot 0 and then draws, so it recurses
			// only once.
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
				gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[0]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[0]));
				// One step per 20-tick boundary: a full gauge empties first, then the recipe's
				// energy is added and clamped to maxEnergy.
				if (cycleticks % 20 == 0 && cycleticks != lastCycle[0]) {
					if (energyAmount[0] == maxEnergy)
						energyAmount[0] = 0; // reset on end of cycle
					energyAmount[0] += ((PulverizerRecipe) arecipes.get(recipe)).energy;
					if (energyAmount[0] > maxEnergy)
						energyAmount[0] = maxEnergy;
					lastCycle[0] = cycleticks;
				}
			} else {
				// Slot 1 is reached only for the index right after slot 0's, taken while slot 1
				// was free.
				gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[1]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[1]));
				if (cycleticks % 20 == 0 && cycleticks != lastCycle[1]) {
					if (energyAmount[1] == maxEnergy)
						energyAmount[1] = 0; // reset on end of cycle
					energyAmount[1] += ((PulverizerRecipe) arecipes.get(recipe)).energy;
					if (energyAmount[1] > maxEnergy)
						energyAmount[1] = maxEnergy;
					lastCycle[1] = cycleticks;
				}
			}
	}

	public int getScaledEnergy(int amount) {
		int scale = 40;
		// Floor division into 0..40; for example 300 of 1000 gives 12000/1000 = 12.
		return ((amount * scale) / maxEnergy);
	}

	@Override
	public String getOverlayIdentifier() {
		return "thermalexpansion.factory.pulverizer";
	}

	@Override
	public void drawBackground(GuiContainerManager gui, int recipe) {
		// Opaque white keeps earlier colour state from tinting the background texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.bindTextureByName(getGuiTexture());
		gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
	}

}
