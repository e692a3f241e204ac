package codechicken.nei;

import unnamed.up;
import unnamed.ur;

/** Stand-in for NEI's client helpers, as far as the plug-in uses them. */
public class NEIClientUtils {

    /** True while the stack's item exists and its damage is one of the item's damage values. */
    public static boolean isValidItem(ur stack) {

        up item = stack.b();
        return item != null && stack.j() >= 0 && stack.j() < item.subtypes;
    }
}
