package unnamed;

/**
 * Stand-in for Minecraft 1.4.7's block (obfuscated "amq"). A block registers itself by id and has
 * a texture sheet and an icon. It draws nothing.
 */
public class amq {

    public static amq[] p = new amq[4096];

    private final String textureFile;
    private final int iconIndex;

    public amq(int id, String textureFile, int iconIndex) {

        this.textureFile = textureFile;
        this.iconIndex = iconIndex;
        // Minecraft rejects taken ids; this doesn't.
        p[id] = this;
    }

    /** The icon index for a side and a metadata value. */
    public int a(int side, int meta) {

        return iconIndex;
    }

    public String getTextureFile() {

        return textureFile;
    }
}
