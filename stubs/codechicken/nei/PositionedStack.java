package codechicken.nei;

import unnamed.ur;

/** Stand-in for NEI's stack drawn at a place in a recipe. */
public class PositionedStack {

    public ur item;
    public int relx;
    public int rely;

    public PositionedStack(ur item, int x, int y) {

        this.item = item;
        relx = x;
        rely = y;
    }

    /** The same place with its own copy of the stack. */
    public PositionedStack copy() {

        return new PositionedStack(new ur(item.c, item.a, item.j()), relx, rely);
    }
}
