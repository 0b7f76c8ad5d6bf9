package reflection;

import java.lang.reflect.Method;

/** Kotlin's ReflectThrowable: Throwable.addSuppressed looked up by reflection, or null. */
public final class SuppressedMethods {
    public static final Method addSuppressed = find();

    private SuppressedMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
