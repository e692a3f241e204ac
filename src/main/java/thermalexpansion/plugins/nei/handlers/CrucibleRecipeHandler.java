/*
 * Shows crucible recipes in NEI. Each ICrucibleRecipe from CrucibleManager becomes a
 * CrucibleRecipe that holds its input stack, its liquid output and its energy. The load methods
 * fill arecipes in one of three ways: with every recipe for the crucible id, with recipes whose
 * liquid matches a result, or with recipes whose input matches an ingredient. drawExtras then
 * animates an energy bar, a liquid tank and a progress arrow for each recipe drawn. That animation
 * state lives in two-slot arrays shared across draws: slot 0 belongs to the first recipe drawn on
 * a page and slot 1 to the next index. handleTooltip reads the same slots to work out which
 * recipe's tank is under the mouse.
 */
package thermalexpansion.plugins.nei.handlers;

import codechicken.nei.NEIClientUtils;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;
import codechicken.nei.recipe.GuiRecipe;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.crafting.ICrucibleRecipe;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.gui.GuiCrucible;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.plugins.nei.gui.factory.GuiCrucibleNEI;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class CrucibleRecipeHandler extends TemplateRecipeHandler {

    /**
     * Cached view of one crucible recipe. The input is placed at 51,18 on the page. The output is
     * a LiquidStack rather than a positioned stack, so getResult returns null and the liquid
     * appears only through drawExtras.
     */
    class CrucibleRecipe extends CachedRecipe {
        
        PositionedStack input;
        LiquidStack output;
        int energy;

        public CrucibleRecipe(ICrucibleRecipe recipe) {
            
            input = new PositionedStack(recipe.getInput(), 51, 18);
            output = recipe.getOutput();
            energy = recipe.getEnergy();
        }
        
        @Override
        public PositionedStack getIngredient(){
            
            // The displayed damage value moves on by one every 48 ticks.
            int cycle = cycleticks / 48;

            // a damage of -1 stands for any damage value: cycle through the valid ones
            if (input.item.j() == -1) {
                PositionedStack stack = input.copy();
                int maxDamage = 0;
                // Counts up from damage 1 until NEIClientUtils.isValidItem fails, so maxDamage
                // ends at the first invalid value. For example, if damages 0 to 3 are valid the
                // loop stops at 4, and a cycle of 6 shows damage 6 % 4 = 2.
                do {
                    maxDamage++;
                    stack.item.b(maxDamage);
                } while (NEIClientUtils.isValidItem(stack.item));
                stack.item.b(cycle % maxDamage);
                return stack;
            } else {
                return input;
            }
        }
        
        @Override
        public PositionedStack getResult(){
            
            // The liquid output has no item slot; it is drawn in drawExtras instead.
            return null;
        }
        
        @Override
        public ArrayList getOtherStacks(){
            
            // Wraps getOtherStack in a list, which is empty when that stack is null.
            ArrayList stacks = new ArrayList();
            PositionedStack stack = getOtherStack();
            if (stack != null) {
                stacks.add(stack);
            }
            return stacks;
        }
    }

    @Override
    public void loadTransferRects() {

        // Clicking the 24x18 area around the progress arrow at 98,23 opens the crucible id. That
        // id is the same string that loadCraftingRecipes and getOverlayIdentifier check.
        transferRects.add(new RecipeTransferRect(new Rectangle(98, 23, 24, 18), "thermalexpansion.factory.crucible"));
    }

    @Override
    public List handleTooltip(GuiRecipe gui, List currenttip, int recipe) {

        // These are the tank bounds in page coordinates, x 151 to 166 and y 17 to 76, with the
        // second recipe on a page 66 pixels lower. leftSide and topSide shift the bounds into
        // mouse coordinates. The upper rectangle only answers for the recipe held in arecipe[0]
        // and the lower one only for arecipe[1], so the tooltip depends on drawEnergyBar having
        // already claimed the slots.
        int minX1 = 151;
        int maxX1 = 167;
        int minY1 = 17;
        int maxY1 = 77;
        int yOffset = 66;
        Point mousepos = gui.manager.getMousePosition();
        int leftSide = (gui.g - gui.b) / 2;
        int topSide = (gui.h - gui.c) / 2;
        if ((mousepos.x >= minX1 + leftSide) && (mousepos.x <  maxX1 + leftSide) && (mousepos.y >= minY1 + topSide) && (mousepos.y < maxY1 + topSide) && (arecipe[0] == recipe)) {
            // Adds one line built from the output's asItemStack().
            currenttip.add(((CrucibleRecipe) arecipes.get(recipe)).output.asItemStack().b().l(((CrucibleRecipe) arecipes.get(recipe)).output.asItemStack()));
        } else if ((mousepos.x >= minX1 + leftSide) && (mousepos.x <  maxX1 + leftSide) && (mousepos.y >= minY1 + topSide + yOffset) && (mousepos.y < maxY1 + topSide + yOffset) && (arecipe[1] == recipe)) {
            currenttip.add(((CrucibleRecipe) arecipes.get(recipe)).output.asItemStack().b().l(((CrucibleRecipe) arecipes.get(recipe)).output.asItemStack()));
        }
        return currenttip;
    }

    @Override
    public Class getGuiClass() {

        return GuiCrucibleNEI.class;
    }

    @Override
    public String getRecipeName() {

        return Utils.localize("machine.crucible");
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {

        // The crucible id lists every recipe; any other id is handled by TemplateRecipeHandler.
        if ("thermalexpansion.factory.crucible".equals(outputId)) {
            ICrucibleRecipe[] recipes = CrucibleManager.getInstance().getRecipeList();

            for (ICrucibleRecipe recipe :  Arrays.asList(recipes)) {
                arecipes.add(new CrucibleRecipe(recipe));
            }
        } else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    @Override
    public void loadCraftingRecipes(ur result) {

        // Keeps only the recipes whose liquid output isLiquidEqual to the requested result.
        ICrucibleRecipe[] recipes = CrucibleManager.getInstance().getRecipeList();

        for (ICrucibleRecipe recipe :  Arrays.asList(recipes)) {
            if (recipe.getOutput().isLiquidEqual(result))
                arecipes.add(new CrucibleRecipe(recipe));
        }
    }

    @Override
    public void loadUsageRecipes(String inputId, Object... ingredients) {

        // The "fuel" usage id lists every crucible recipe, but only for this exact class.
        // Subclasses fall through to the parent.
        if (inputId.equals("fuel") && getClass() == CrucibleRecipeHandler.class) {
            loadCraftingRecipes("thermalexpansion.factory.crucible");
        } else {
            super.loadUsageRecipes(inputId, ingredients);
        }
    }

    @Override
    public void loadUsageRecipes(ur ingredient) {

        // Keeps only the recipes whose input stack is the same type as the ingredient, as judged
        // by NEIServerUtils.areStacksSameType.
        ICrucibleRecipe[] recipes = CrucibleManager.getInstance().getRecipeList();

        for (ICrucibleRecipe recipe :  Arrays.asList(recipes)) {
            if (NEIServerUtils.areStacksSameType(recipe.getInput(), ingredient))
                arecipes.add(new CrucibleRecipe(recipe));
        }
    }

    @Override
    public String getGuiTexture() {

        return GuiCrucible.TEXTURE;
    }

    @Override
    public void drawExtras(GuiContainerManager gui, int recipe) {

        // for the fire
        gui.drawTexturedModalRect(51, 36, 176, 0, 16, 16);
        // Draws the energy bar and the tank contents, and moves their animation forward.
        drawEnergyBar(gui, recipe);
        // progress arrow
        drawLiquid(98, 26, ((CrucibleRecipe) arecipes.get(recipe)).output.itemID, ((CrucibleRecipe) arecipes.get(recipe)).output.itemMeta, (int) (((float) (cycleticks % 20) / 20) * 24), 16, gui);
        // drawLiquid bound a liquid texture, so the GUI texture has to be bound again before the
        // arrow outline is drawn over the liquid.
        ForgeHooksClient.bindTexture(getGuiTexture(), 0);
        gui.drawTexturedModalRect(98, 26, 192, 96, 24, 16);
        // tank for liquid
        ForgeHooksClient.bindTexture(getGuiTexture(), 0);
        // The tank frame is drawn after the liquid so it sits on top.
        gui.drawTexturedModalRect(147, 7, 176, 104, 16, 49);

        gui.drawText(95, 17, ((CrucibleRecipe) arecipes.get(recipe)).energy + "MJ", 0x939393, false);
        gui.drawText(95, 44, ((CrucibleRecipe) arecipes.get(recipe)).output.amount + "mB", 0x939393, false);
    }

    /**
     * Read from the crucible config once, when the handler is built. getScaledEnergy instead reads
     * the config on every call.
     */
    public int maxEnergy = TileCrucible.crucibleConfig.maxEnergy;
    /**
     * Liquid level in mB at which the animated tank empties again.
     */
    public int maxLiquid = 10000;
    /**
     * Per-slot animation state, indexed 0 and 1 the same way as arecipe. Every entry is -1 or 0
     * until drawEnergyBar claims a slot.
     */
    public int[] energyAmount = { 0, 0 };
    public int[] liquidAmount = { 0, 0 };
    public int[] lastCycle = { 0, 0 };
    public int[] arecipe = { -1, -1 };

    /**
     * Raises the slot's liquid level by one recipe output and empties it once it reaches
     * maxLiquid. With 1000 mB per recipe, the level steps 1000, 2000 and so on up to 9000, and the
     * next step to 10000 resets it to 0.
     */
    public void drawLiquidBar(GuiContainerManager gui, int slot, int recipe) {

        liquidAmount[slot] += ((CrucibleRecipe) arecipes.get(recipe)).output.amount;
        if (liquidAmount[slot] >= maxLiquid)
            liquidAmount[slot] = 0;
    }

    public void drawEnergyBar(GuiContainerManager gui, int recipe) {

        // The first recipe seen takes slot 0, and the one after it, below it on the page, slot 1.
        if (arecipe[0] == -1)
            arecipe[0] = recipe;
        else if ((arecipe[1] == -1) && (arecipe[0] + 1 == recipe))
            arecipe[1] = recipe;
        // A recipe that holds neither slot clears all of the state and calls this method again. On
        // that second call arecipe[0] is -1, so the recipe claims slot 0 and the recursion stops.
        // For example, after a page showed recipes 2 and 3, drawing recipe 4 resets everything and
        // takes slot 0, and recipe 5 then takes slot 1 because 4 + 1 == 5.
        if ((arecipe[0] != recipe) && (arecipe[1] != recipe)) {

            arecipe[0] = -1;
            arecipe[1] = -1;
            energyAmount[0] = 0;
            energyAmount[1] = 0;
            lastCycle[0] = 0;
            lastCycle[1] = 0;
            liquidAmount[0] = 0;
            liquidAmount[1] = 0;
            drawEnergyBar(gui, recipe);
        } else if (arecipe[0] == recipe) {

            // Draws 40 - scaled pixels starting scaled pixels down, so a larger energyAmount draws
            // less of the texture.
            gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[0]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[0]));
            // The liquid is drawn bottom-aligned at y 61, so it rises as liquidAmount grows.
            drawLiquid(147, 61 - getScaledLiquid(liquidAmount[0]), ((CrucibleRecipe) arecipes.get(recipe)).output.itemID, ((CrucibleRecipe) arecipes.get(recipe)).output.itemMeta, 16, getScaledLiquid(liquidAmount[0]), gui);

            // State advances once every 20 ticks. lastCycle stops a second draw in the same tick
            // from stepping twice.
            if ((cycleticks % 20 == 0) && (cycleticks != lastCycle[0])) {
                if (energyAmount[0] == maxEnergy)
                    energyAmount[0] = 0;
                // Adds one recipe's energy and wraps at maxEnergy. If the energy were 400 and
                // maxEnergy 1000, the amount would go 400, 800, then 1200, which resets to 0.
                energyAmount[0] += ((CrucibleRecipe) arecipes.get(recipe)).energy;
                if (energyAmount[0] >= maxEnergy)
                    energyAmount[0] = 0;
                drawLiquidBar(gui, 0, recipe);
                lastCycle[0] = cycleticks;
            }

        } else {
            // Same as slot 0, using the slot 1 state for the second recipe on the page.
            gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[1]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[1]));
            drawLiquid(147, 61 - getScaledLiquid(liquidAmount[1]), ((CrucibleRecipe) arecipes.get(recipe)).output.itemID, ((CrucibleRecipe) arecipes.get(recipe)).output.itemMeta, 16, getScaledLiquid(liquidAmount[1]), gui);

            if ((cycleticks % 20 == 0) && (cycleticks != lastCycle[1])) {
                if (energyAmount[1] == maxEnergy)
                    energyAmount[1] = 0;
                energyAmount[1] += ((CrucibleRecipe) arecipes.get(recipe)).energy;
                if (energyAmount[1] >= maxEnergy)
                    energyAmount[1] = 0;
                drawLiquidBar(gui, 1, recipe);
                lastCycle[1] = cycleticks;
            }
        }
    }

    public int getScaledLiquid(int amount) {

        int scale = 60;
        // Maps 0 to maxLiquid onto 60 pixels, so 5000 of 10000 mB gives 30.
        return (amount * scale) / maxLiquid;
    }

    public int getScaledEnergy(int amount) {

        int scale = 40;
        // Maps energy onto the 40-pixel bar with integer division. For example, 250 of a 1000
        // maximum gives 10 pixels.
        return (amount * scale) / TileCrucible.crucibleConfig.maxEnergy;
    }
    
    @Override
    public String getOverlayIdentifier() {
        
        return "thermalexpansion.factory.crucible";
    }

    protected void drawLiquid(int startX, int startY, int liquidId, int liquidMeta, int width, int height, GuiContainerManager gui) {

        // Limits the height to 60 pixels, which is the height of a full tank.
        if (height > 60)
            height = 60;
        int liquidImgIndex = 0;
        // draw liquidDisplay
        if ((liquidId < amq.p.length) && (amq.p[liquidId] != null)) {
            ForgeHooksClient.bindTexture(amq.p[liquidId].getTextureFile(), 0);
            liquidImgIndex = amq.p[liquidId].a(0, liquidMeta);
        } else if (up.e[liquidId] != null) {
            ForgeHooksClient.bindTexture(up.e[liquidId].getTextureFile(), 0);
            liquidImgIndex = up.e[liquidId].b(liquidMeta);
        }

        int imgLine = liquidImgIndex / 16;
        int imgColumn = liquidImgIndex - imgLine * 16;

        int x = 0;
        int y = 0;
        int drawHeight = 0;
        int drawWidth = 0;
        // Tiles the area with 16x16 pieces and clips the last column and row. A width of 24 draws
        // a 16-pixel piece at x 0 and an 8-pixel piece at x 16.
        for (x = 0; x < width; x += 16) {
            for (y = 0; y < height; y += 16) {
                drawWidth = Math.min(width - x, 16);
                drawHeight = Math.min(height - y, 16);
                gui.drawTexturedModalRect(startX + x, startY + y, imgColumn * 16, imgLine * 16, drawWidth, drawHeight);
            }
        }
    }

    @Override
    public void drawBackground(GuiContainerManager gui, int recipe) {

        // Resets the colour to opaque white before drawing the 166x65 background taken from
        // texture position 5,8.
        GL11.glColor4f(1, 1, 1, 1);
        gui.bindTextureByName(getGuiTexture());
        gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
    }
}
