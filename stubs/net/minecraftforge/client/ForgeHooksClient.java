package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's client hooks. It binds nothing: each call is recorded, in order, in calls. */
public class ForgeHooksClient {

    public static final List<String> calls = new ArrayList<String>();

    public static void bindTexture(String texture, int subTexture) {

        calls.add("bindTexture(" + texture + ", " + subTexture + ")");
    }
}
