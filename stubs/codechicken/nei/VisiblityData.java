package codechicken.nei;

/** Stand-in for NEI's visibility flags, which a screen may turn off: all shown when new. */
public class VisiblityData {

    public boolean showItemPanel = true;
    public boolean showItemSection = true;
}
