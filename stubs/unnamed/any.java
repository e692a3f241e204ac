package unnamed;

/** Stand-in for Minecraft 1.4.7's tile entity (obfuscated "any"). */
public class any {
}
