// Stand-in for the Google Mobile Ads SDK logger (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.util.Log;

public final class mt0 {
    private mt0() {
    }

    /** Logs a warning. */
    public static void c(String message) {
        Log.w("Ads", message);
    }

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
