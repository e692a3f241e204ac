package codechicken.nei;

import unnamed.ur;

/** Stand-in for NEI's server helpers, as far as the plug-in uses them. */
public class NEIServerUtils {

    /** Same item and damage; a damage of -1 on either side matches any damage. */
    public static boolean areStacksSameType(ur stack1, ur stack2) {

        if (stack1 == null || stack2 == null)
            return false;
        return stack1.c == stack2.c && (stack1.j() == stack2.j() || stack1.j() == -1 || stack2.j() == -1);
    }
}
