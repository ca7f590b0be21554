// Stand-in for FML's ReflectionHelper: only getPrivateValue, which HitDelayFix calls.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    /** The value of the first of the field names that the class declares. */
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = classToAccess.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(instance);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + String.join("/", fieldNames) + " in " + classToAccess.getName());
    }
}
