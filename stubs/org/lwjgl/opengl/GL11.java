package org.lwjgl.opengl;

/** Stand-in for the OpenGL binding. It draws nothing: it keeps the current colour. */
public class GL11 {

    public static final float[] colour = { 1, 1, 1, 1 };

    public static void glColor4f(float red, float green, float blue, float alpha) {

        colour[0] = red;
        colour[1] = green;
        colour[2] = blue;
        colour[3] = alpha;
    }
}
