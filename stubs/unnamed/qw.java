package unnamed;

/** Stand-in for Minecraft 1.4.7's player inventory (obfuscated "qw"). */
public class qw {
}
