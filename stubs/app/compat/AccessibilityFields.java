// Stand-in for AndroidX ViewCompat's cached reflection field (AAR only); it is only read to force class init.
package app.compat;

import java.lang.reflect.Field;

public final class AccessibilityFields {
    public static Field cachedField;

    private AccessibilityFields() {
    }
}
