package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for Minecraft 1.4.7's furnace recipes (obfuscated "wj"), with Forge's map of recipes by
 * id and damage. The fields are read by index, so their order is the game's: the instance, the
 * results by item id, the experience by result id, the results by Arrays.asList(id, damage).
 */
public class wj {

    private static final wj a = new wj();
    private HashMap b = new HashMap();
    private HashMap c = new HashMap();
    private HashMap metaSmeltingList = new HashMap();

    public static wj a() {

        return a;
    }

    /** Adds a recipe for every damage value of an item. */
    public void a(int id, ur result, float experience) {

        b.put(id, result);
        c.put(result.c, experience);
    }

    /** Adds a recipe for one damage value of an item. */
    public void addSmelting(int id, int damage, ur result, float experience) {

        metaSmeltingList.put(Arrays.asList(id, damage), result);
        c.put(result.c, experience);
    }
}
