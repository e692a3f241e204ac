/*
 * Supplies the recipe viewer's page for the transposer's fill recipes. It pulls the fill recipes
 * from TransposerManager and wraps each in a FillerRecipe that holds its input, output, liquid and
 * energy. The load methods choose what to list: every recipe for the handler's own id, or only
 * those whose output or input matches a given stack. drawExtras draws each shown recipe and hands
 * off to drawEnergyBar, which animates the energy bar and tank for up to two recipes on a page
 * through the arecipe, energyAmount, liquidAmount and lastCycle arrays kept between calls.
 * handleTooltip reads arecipe to tell which recipe's tank is under the mouse.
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
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.crafting.ITransposerRecipe;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.gui.GuiTransposer;
import thermalexpansion.factory.tileentity.TileTransposer;
import thermalexpansion.plugins.nei.gui.factory.GuiTransposerNEI;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

public class TransposerRecipeHandler extends TemplateRecipeHandler
{
    class FillerRecipe extends CachedRecipe
    {
        PositionedStack input;
        PositionedStack output;
        LiquidStack liquid;
        int energy;

        public FillerRecipe(ITransposerRecipe recipe)
        {
            // The input sits at x 75 with the output 30 px below it; liquid and energy are read
            // later by drawExtras, drawEnergyBar and handleTooltip.
            input = new PositionedStack(recipe.getInput(), 75, 11);
            output = new PositionedStack(recipe.getOutput(), 75, 41);
            energy = recipe.getEnergy();
            liquid = recipe.getLiquid();
        }

        @Override
        public PositionedStack getIngredient()
        {
            // Advances one step every 48 ticks, so cycleticks 100 gives cycle 2.
            int cycle = (cycleticks / 48);

            // A damage of -1 is a wildcard: cycle through every valid damage value
            if (input.item.j() == -1)
            {
                // Works on the value returned by copy() rather than on input, so the check above
                // sees -1 again on the next call.
                PositionedStack stack = input.copy();
                int maxDamage = 0;

                // maxDamage counts up from 1, passing each value to b, until isValidItem rejects
                // the stack, so it ends as the first rejected value. If 1 to 3 pass and 4 fails,
                // maxDamage is 4 and cycle 6 shows value 2.
                do
                {
                    maxDamage++;
                    stack.item.b(maxDamage);
                }
                while (NEIClientUtils.isValidItem(stack.item));

                stack.item.b(cycle % maxDamage);
                return stack;
            }

            return input;
        }

        @Override
        public PositionedStack getResult()
        {
            return output;
        }

        // Draw "other" Stacks
        @Override
        public ArrayList getOtherStacks()
        {
            ArrayList stacks = new ArrayList();
            // getOtherStack is inherited; the list holds at most that one stack and is empty when
            // it returns null.
            PositionedStack stack = getOtherStack();

            if (stack != null)
            {
                stacks.add(stack);
            }

            return stacks;
        }
    }

    public void loadTransferRects()
    {
        // Clicking this 24x18 area lists recipes under the same id that
        // loadCraftingRecipes(String) accepts.
        transferRects.add(new RecipeTransferRect(new Rectangle(107, 8, 24, 18), "thermalexpansion.factory.filler"));
    }

    public List handleTooltip(GuiRecipe gui, List currenttip, int recipe)
    {
        // The tank box spans x 151 to 167 and y 17 to 77 relative to the GUI; the second recipe on
        // a page uses the same box 66 px lower.
        int minX1 = 151;
        int maxX1 = 167;
        int minY1 = 17;
        int maxY1 = 77;
        int yOffset = 66;
        Point mousepos = gui.manager.getMousePosition();
        int leftSide = (gui.g - gui.b) / 2;
        int topSide = (gui.h - gui.c) / 2;

        // The tip is added only once drawEnergyBar has stored this recipe in arecipe slot 0 (upper
        // box) or slot 1 (lower box).
        if ((mousepos.x >= (minX1 + leftSide)) && (mousepos.x < (maxX1 + leftSide)) && (mousepos.y >= (minY1 + topSide)) && (mousepos.y < (maxY1 + topSide)) && arecipe[0] == recipe)
        {
            currenttip.add(((FillerRecipe)arecipes.get(recipe)).liquid.asItemStack().b().l(((FillerRecipe)arecipes.get(recipe)).liquid.asItemStack()));
        }
        else if ((mousepos.x >= (minX1 + leftSide)) && (mousepos.x < (maxX1 + leftSide)) && (mousepos.y >= (minY1 + topSide + yOffset)) && (mousepos.y < (maxY1 + topSide + yOffset)) && arecipe[1] == recipe)
        {
            currenttip.add(((FillerRecipe)arecipes.get(recipe)).liquid.asItemStack().b().l(((FillerRecipe)arecipes.get(recipe)).liquid.asItemStack()));
        }

        return currenttip;
    }

    public Class getGuiClass()
    {
        return GuiTransposerNEI.class;
    }

    public String getRecipeName()
    {
        return Utils.localize("machine.filler");
    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results)
    {
        if ("thermalexpansion.factory.filler".equals(outputId))
        {
            // The handler's own id lists every fill recipe; any other id goes to the base class.
            ITransposerRecipe[] recipes = TransposerManager.getInstance().getFillRecipeList();

            for (ITransposerRecipe recipe : recipes)
                arecipes.add(new FillerRecipe(recipe));
        }
        else
        {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    @Override
    public void loadCraftingRecipes(ur result)
    {
        ITransposerRecipe[] recipes = TransposerManager.getInstance().getFillRecipeList();

        for (ITransposerRecipe recipe : recipes)
        {
            // Keeps only recipes whose output is the same type as the requested stack.
            if (NEIServerUtils.areStacksSameType(recipe.getOutput(), result))
            {
                arecipes.add(new FillerRecipe(recipe));
            }
        }
    }

    @Override
    public void loadUsageRecipes(String inputId, Object... ingredients)
    {
        // "fuel" on exactly this class, and not on a subclass, lists every fill recipe through the
        // id branch above.
        if (inputId.equals("fuel") && getClass() == TransposerRecipeHandler.class)
        {
            loadCraftingRecipes("thermalexpansion.factory.filler");
        }
        else
        {
            super.loadUsageRecipes(inputId, ingredients);
        }
    }

    @Override
    public void loadUsageRecipes(ur ingredient)
    {
        ITransposerRecipe[] recipes = TransposerManager.getInstance().getFillRecipeList();

        for (ITransposerRecipe recipe : recipes)
        {
            // Matches on the recipe's input instead of its output.
            if (NEIServerUtils.areStacksSameType(recipe.getInput(), ingredient))
            {
                arecipes.add(new FillerRecipe(recipe));
            }
        }
    }

    public String getGuiTexture()
    {
        return GuiTransposer.TEXTURE;
    }

    public int amount = 10000;

    /**
     * The flowing liquid strip grows from 0 to 24 px wide over each 20 ticks while its left edge
     * moves left, so its right edge stays at x 131. At cycleticks % 20 == 10 it is 12 px wide at x
     * 119.
     */
    public void drawExtras(GuiContainerManager gui, int recipe)
    {
        gui.drawTexturedModalRect(39, 41, 176, 0, 14, 16);

        // Draw energy bar
        drawEnergyBar(gui, recipe);

        // Draw liquid
        drawLiquid(131 - (int)((cycleticks % 20 / 20f) * 24f), 11, ((FillerRecipe)arecipes.get(recipe)).liquid.itemID, ((FillerRecipe)arecipes.get(recipe)).liquid.itemMeta, (int)((cycleticks % 20 / 20f) * 24f), 16, gui);
        // drawLiquid binds the liquid's own texture, so the GUI texture must be bound again before
        // the overlay.
        ForgeHooksClient.bindTexture(getGuiTexture(), 0);

        // Draw liquid overlay
        gui.drawTexturedModalRect(107, 11, 192, 112, 24, 16);

        // Draw tank
        ForgeHooksClient.bindTexture(getGuiTexture(), 0);
        // Draws the tank frame over the tank level that drawEnergyBar filled.
        gui.drawTexturedModalRect(147, 7, 176, 104, 16, 49);

        // Draw descs for energy bar
        gui.drawText(105, 2, ((FillerRecipe)arecipes.get(recipe)).energy + "MJ", 0x939393, false);
        // Draw descs for liquid tank
        gui.drawText(105, 29, ((FillerRecipe)arecipes.get(recipe)).liquid.amount + "mB", 0x939393, false);
    }

    /**
     * Read once when the handler is built, while getScaledEnergy reads the config on every call.
     */
    public int maxEnergy = TileTransposer.transposerConfig.maxEnergy;
    public int maxLiquid = 10000;

    /**
     * Index 0 of each array belongs to the recipe in arecipe[0] and index 1 to the one in
     * arecipe[1]. lastCycle keeps the cycleticks of the last step, so a tick drawn over many
     * frames steps only once.
     */
    public int[] energyAmount = new int[2];
    public int[] liquidAmount = new int[2];
    public int[] lastCycle = new int[2];

    /**
     * -1 marks a free slot.
     */
    public int[] arecipe = { -1, -1 };

    /**
     * Draws nothing. It lowers the slot's tank by the recipe's liquid amount and refills it at or
     * below 0. With 10000 and a 3000 recipe it goes 7000, 4000, 1000, then -2000 becomes 10000. A
     * tank of 0 counts as full first.
     */
    public void drawLiquidBar(GuiContainerManager gui, int slot, int recipe)
    {
        if (liquidAmount[slot] == 0)
        {
            liquidAmount[slot] = maxLiquid;
        }

        liquidAmount[slot] -= ((FillerRecipe)arecipes.get(recipe)).liquid.amount;

        if (liquidAmount[slot] <= 0)
        {
            liquidAmount[slot] = maxLiquid;
        }
    }

    public void drawEnergyBar(GuiContainerManager gui, int recipe)
    {
        // Each page shows up to two recipes, so slot 0 and slot 1 of arecipe hold the page's upper
        // index and the one after it. Any other index means the page changed: all state is reset
        // and the call repeats, and it then ends because slot 0 is free.
        if (arecipe[0] == -1)
        {
            arecipe[0] = recipe;
        }
        else if ((arecipe[1] == -1) && (arecipe[0] + 1 == recipe))
        {
            arecipe[1] = recipe;
        }

        if ((arecipe[0] != recipe) && (arecipe[1] != recipe))
        {
            arecipe[0] = -1;
            arecipe[1] = -1;

            energyAmount[0] = 0;
            energyAmount[1] = 0;

            lastCycle[0] = 0;
            lastCycle[1] = 0;

            liquidAmount[0] = maxLiquid;
            liquidAmount[1] = maxLiquid;

            drawEnergyBar(gui, recipe);
            return;
        }

        if (arecipe[0] == recipe)
        {
            // The drawn part of the bar starts lower and is shorter as energy rises; a scaled
            // value of 10 draws 30 px from y 11.
            gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[0]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[0]));

            // The tank is drawn upward from y 61, so 5000 of 10000 mB gives 30 px starting at y
            // 31.
            drawLiquid(147, 61 - getScaledLiquid(liquidAmount[0]), ((FillerRecipe)arecipes.get(recipe)).liquid.itemID, ((FillerRecipe)arecipes.get(recipe)).liquid.itemMeta, 16, getScaledLiquid(liquidAmount[0]), gui);

            // Steps once every 20 ticks. A full bar wraps to 0 before the recipe's energy is
            // added, and any overshoot is clamped to maxEnergy.
            if ((cycleticks % 20 == 0) && (cycleticks != lastCycle[0]))
            {
                if (energyAmount[0] == maxEnergy)
                {
                    energyAmount[0] = 0;
                }

                energyAmount[0] += ((FillerRecipe)arecipes.get(recipe)).energy;

                if (energyAmount[0] > maxEnergy)
                {
                    energyAmount[0] = maxEnergy;
                }

                drawLiquidBar(gui, 0, recipe);
                lastCycle[0] = cycleticks;
            }
        }
        else
        {
            // Same as the branch above, using slot 1's state.
            gui.drawTexturedModalRect(3, 1 + getScaledEnergy(energyAmount[1]), 176, 33, 16, 40 - getScaledEnergy(energyAmount[1]));

            drawLiquid(147, 61 - getScaledLiquid(liquidAmount[1]), ((FillerRecipe)arecipes.get(recipe)).liquid.itemID, ((FillerRecipe)arecipes.get(recipe)).liquid.itemMeta, 16, getScaledLiquid(liquidAmount[1]), gui);

            if ((cycleticks % 20 == 0) && (cycleticks != lastCycle[1]))
            {
                if (energyAmount[1] == maxEnergy)
                {
                    energyAmount[1] = 0;
                }

                energyAmount[1] += ((FillerRecipe)arecipes.get(recipe)).energy;

                if (energyAmount[1] > maxEnergy)
                {
                    energyAmount[1] = maxEnergy;
                }

                drawLiquidBar(gui, 1, recipe);
                lastCycle[1] = cycleticks;
            }
        }
    }

    public TransposerRecipeHandler()
    {
        // Tanks start full so the first step subtracts from maxLiquid.
        liquidAmount[0] = maxLiquid;
        liquidAmount[1] = maxLiquid;
    }

    public int getScaledLiquid(int amount)
    {
        int scale = 60;
        // A full tank of maxLiquid gives 60 px, so 5000 of 10000 mB gives 30 px.
        return amount * scale / maxLiquid;
    }

    public int getScaledEnergy(int amount)
    {
        int scale = 40;
        // A full bar is 40 px; divides by the config value directly rather than by the maxEnergy
        // field.
        return amount * scale / TileTransposer.transposerConfig.maxEnergy;
    }

    public String getOverlayIdentifier()
    {
        return "thermalexpansion.factory.filler";
    }

    protected void drawLiquid(int xPos, int yPos, int liquidId, int liquidMeta, int width, int height, GuiContainerManager gui)
    {
        // Clamped to the 60 px tank height.
        if (height > 60)
        {
            height = 60;
        }

        int liquidImgIndex = 0;

        // Uses the texture and index from amq.p when the id is in range and its entry is non-null,
        // otherwise from up.e. If neither is found, index 0 stays and the texture bound last is
        // used.
        if ((liquidId < amq.p.length) && (amq.p[liquidId] != null))
        {
            ForgeHooksClient.bindTexture(amq.p[liquidId].getTextureFile(), 0);
            liquidImgIndex = amq.p[liquidId].a(0, liquidMeta);
        }
        else if (up.e[liquidId] != null)
        {
            ForgeHooksClient.bindTexture(up.e[liquidId].getTextureFile(), 0);
            liquidImgIndex = up.e[liquidId].b(liquidMeta);
        }

        // The index is read as a cell in a grid 16 cells wide: index 37 gives row 2, column 5,
        // drawn from texture pixel (80, 32).
        int imgLine = liquidImgIndex / 16;
        int imgColumn = liquidImgIndex - (imgLine * 16);
        int x = 0;
        int y = 0;
        int drawHeight = 0;
        int drawWidth = 0;

        // Tiles the area in 16 px blocks and trims the last block in each direction, so a 24x16
        // area draws one 16x16 block and one 8x16 block.
        for (x = 0; x < width; x += 16)
        {
            for (y = 0; y < height; y += 16)
            {
                drawWidth = Math.min(width - x, 16);
                drawHeight = Math.min(height - y, 16);
                gui.drawTexturedModalRect(xPos + x, yPos + y, imgColumn * 16, imgLine * 16, drawWidth, drawHeight);
            }
        }
    }

    public void drawBackground(GuiContainerManager gui, int recipe)
    {
        // Resets the colour to white so a tint left by earlier drawing does not colour the
        // background.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        gui.bindTextureByName(getGuiTexture());
        // Copies a 166x65 region of the machine texture starting at pixel (5, 8).
        gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
    }
}
