package codechicken.core;

import unnamed.ModLoader;

/** Stand-in for NEI's core library, as far as the plug-in uses it: a declared field by index. */
public class ReflectionManager {

    public static <R> R getField(Class instanceClass, Class<R> fieldType, Object instance, int fieldIndex) {

        return fieldType.cast(ModLoader.getPrivateValue(instanceClass, instance, fieldIndex));
    }
}
