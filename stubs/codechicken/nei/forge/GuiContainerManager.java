package codechicken.nei.forge;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NEI's drawing helper. It draws nothing: each call is recorded, in order, in calls.
 * The mouse position is whatever was put in mouse.
 */
public class GuiContainerManager {

    public final List<String> calls = new ArrayList<String>();
    public Point mouse = new Point();

    public void bindTextureByName(String texture) {

        calls.add("bindTextureByName(" + texture + ")");
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {

        calls.add("drawTexturedModalRect(" + x + ", " + y + ", " + u + ", " + v + ", " + width + ", " + height + ")");
    }

    public void drawText(int x, int y, String text, int colour, boolean shadow) {

        calls.add("drawText(" + x + ", " + y + ", " + text + ", " + colour + ", " + shadow + ")");
    }

    public Point getMousePosition() {

        return mouse;
    }
}
