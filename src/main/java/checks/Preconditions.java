/*
 * Rejects a null or empty string with IllegalArgumentException and returns the value unchanged, so
 * it can be checked inline.
 */
package checks;

import android.text.TextUtils;

/** gms common Preconditions.checkNotEmpty. */
public final class Preconditions {
    private Preconditions() {
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
