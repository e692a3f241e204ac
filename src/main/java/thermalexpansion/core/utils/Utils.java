package thermalexpansion.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Utils {

    private static final Properties language = new Properties();

    static {
        // Read once, on first use; a missing file or read error fails initialization, leaving
        // Utils unusable afterwards.
        try (InputStream in = Utils.class.getResourceAsStream("/thermalexpansion/lang/en_US.lang")) {
            language.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The text for a key in the mod's language file, or the key itself when the file lacks it. */
    public static String localize(String key) {

        return language.getProperty(key, key);
    }
}
