package codechicken.nei.recipe;

import codechicken.nei.PositionedStack;
import codechicken.nei.forge.GuiContainerManager;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ur;

/**
 * Stand-in for NEI's base recipe handler, as far as the plug-in and NEI's own lookups use it. NEI
 * asks each registered handler for a fresh copy that has loaded a lookup (getRecipeHandler,
 * getUsageHandler), ticks it (onUpdate) and draws its recipes, two to a page.
 */
public abstract class TemplateRecipeHandler {

    /** One recipe as NEI shows it. */
    public abstract class CachedRecipe {

        public abstract PositionedStack getResult();

        public PositionedStack getIngredient() {

            return null;
        }

        public PositionedStack getOtherStack() {

            return null;
        }

        /** The stacks beside the ingredient and the result: the other stack, where there is one. */
        public ArrayList<PositionedStack> getOtherStacks() {

            ArrayList<PositionedStack> stacks = new ArrayList<PositionedStack>();
            PositionedStack other = getOtherStack();
            if (other != null)
                stacks.add(other);
            return stacks;
        }
    }

    /** A place on the recipe page that, clicked, opens the recipes for an output id. */
    public static class RecipeTransferRect {

        public Rectangle rect;
        public String outputId;
        public Object[] results;

        public RecipeTransferRect(Rectangle rect, String outputId, Object... results) {

            this.rect = rect;
            this.outputId = outputId;
            this.results = results;
        }
    }

    public int cycleticks = 0;
    public ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
    public LinkedList<RecipeTransferRect> transferRects = new LinkedList<RecipeTransferRect>();

    public TemplateRecipeHandler() {

        loadTransferRects();
    }

    public void loadTransferRects() {

    }

    /** A fresh handler of the same class that has loaded the recipes making an output. */
    public TemplateRecipeHandler getRecipeHandler(String outputId, Object... results) {

        TemplateRecipeHandler handler = newInstance();
        handler.loadCraftingRecipes(outputId, results);
        return handler;
    }

    /** A fresh handler of the same class that has loaded the recipes using an ingredient. */
    public TemplateRecipeHandler getUsageHandler(String inputId, Object... ingredients) {

        TemplateRecipeHandler handler = newInstance();
        handler.loadUsageRecipes(inputId, ingredients);
        return handler;
    }

    private TemplateRecipeHandler newInstance() {

        try {
            return getClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id "item" hands its stack on to loadCraftingRecipes(ur); other ids find nothing. */
    public void loadCraftingRecipes(String outputId, Object... results) {

        if (outputId.equals("item"))
            loadCraftingRecipes((ur) results[0]);
    }

    public void loadCraftingRecipes(ur result) {

    }

    /** The id "item" hands its stack on to loadUsageRecipes(ur); other ids find nothing. */
    public void loadUsageRecipes(String inputId, Object... ingredients) {

        if (inputId.equals("item"))
            loadUsageRecipes((ur) ingredients[0]);
    }

    public void loadUsageRecipes(ur ingredient) {

    }

    /** One game tick. */
    public void onUpdate() {

        cycleticks++;
    }

    /**
     * Draws the part of a texture rectangle that the progress has reached, filling every ticks
     * ticks. Direction 0, the only one the handlers use, fills from left to right.
     */
    public void drawProgressBar(GuiContainerManager gui, int x, int y, int tx, int ty, int w, int h, int ticks, int direction) {

        // This stub ignores direction and always fills left to right, unlike NEI, which fills
        // downward, leftward or upward for the other directions.
        int width = (int) (w * (float) (cycleticks % ticks) / ticks);
        gui.drawTexturedModalRect(x, y, tx, ty, width, h);
    }

    public List handleTooltip(GuiRecipe gui, List currenttip, int recipe) {

        return currenttip;
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public abstract Class getGuiClass();

    public abstract String getOverlayIdentifier();

    public abstract void drawBackground(GuiContainerManager gui, int recipe);

    public abstract void drawExtras(GuiContainerManager gui, int recipe);
}
