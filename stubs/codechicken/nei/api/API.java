package codechicken.nei.api;

import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NEI's registration API: it keeps the handlers that NEI asks on a recipe (R) and on
 * a usage (U) lookup.
 */
public class API {

    public static final List<TemplateRecipeHandler> recipeHandlers = new ArrayList<TemplateRecipeHandler>();
    public static final List<TemplateRecipeHandler> usageHandlers = new ArrayList<TemplateRecipeHandler>();

    public static void registerRecipeHandler(TemplateRecipeHandler handler) {

        recipeHandlers.add(handler);
    }

    public static void registerUsageHandler(TemplateRecipeHandler handler) {

        usageHandlers.add(handler);
    }
}
