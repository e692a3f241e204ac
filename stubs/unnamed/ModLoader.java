package unnamed;

import java.lang.reflect.Field;

/** Stand-in for ModLoader, as far as the plug-in uses it: reading a declared field by index. */
public class ModLoader {

    /** The value of the class's declared field at that index; past the end it throws. */
    public static Object getPrivateValue(Class instanceClass, Object instance, int fieldIndex) {

        Field field = instanceClass.getDeclaredFields()[fieldIndex];
        field.setAccessible(true);
        try {
            return field.get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
