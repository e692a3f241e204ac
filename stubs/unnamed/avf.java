package unnamed;

/**
 * Stand-in for Minecraft 1.4.7's container screen (obfuscated "avf"): the window size (g, h) and
 * the panel size (b, c), the panel centred in the window. It draws nothing.
 */
public class avf {

    public int g;
    public int h;
    public int b = 176;
    public int c = 166;
}
