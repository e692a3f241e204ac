package unnamed;

/**
 * Stand-in for Minecraft 1.4.7's item (obfuscated "up"). An item registers itself by id and has a
 * name, a texture sheet, an icon and a number of damage values (sub-types). It draws nothing.
 */
public class up {

    public static up[] e = new up[32000];

    public final int subtypes;
    private final String name;
    private final String textureFile;
    private final int iconIndex;

    public up(int id, String name, String textureFile, int iconIndex, int subtypes) {

        this.name = name;
        this.textureFile = textureFile;
        this.iconIndex = iconIndex;
        this.subtypes = subtypes;
        // Minecraft files items at id + 256; this stub doesn't.
        e[id] = this;
    }

    /** The icon index for a damage value: sub-types sit side by side on the sheet. */
    public int b(int damage) {

        return iconIndex + damage;
    }

    public String getTextureFile() {

        return textureFile;
    }

    /** The display name of a stack of this item. */
    public String l(ur stack) {

        return name;
    }
}
