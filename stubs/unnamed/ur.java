package unnamed;

/**
 * Stand-in for Minecraft 1.4.7's item stack (obfuscated "ur"): an item id, a size and a damage
 * value. Only the members the plug-in calls.
 */
public class ur {

    public int a;
    public int c;
    private int damage;

    public ur(int id, int size, int damage) {

        c = id;
        a = size;
        this.damage = damage;
    }

    /** The damage value. */
    public int j() {

        return damage;
    }

    /** Sets the damage value. */
    public void b(int damage) {

        this.damage = damage;
    }

    /** The stack's item. */
    public up b() {

        return up.e[c];
    }
}
