/*
 * Writes the module's log lines to android.util.Log at Info or Error, unless the shared enabled
 * flag is off. The wrappers all go through log, so clearing the flag silences them too.
 */
package zaltalin.support;

import android.util.Log;
import java.util.concurrent.atomic.AtomicBoolean;

/** The IAP module's logger. */
public class IapLog {
    /**
     * A process-wide switch that is checked on every call; it starts true and can be flipped from
     * any thread.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public static void log(LogLevel level, String message, Throwable error, String tag) {
        if (!enabled.get()) {
            return;
        }
        // Only Info goes to Log.i; Error and any other level go to Log.e.
        if (level == LogLevel.Info) {
            Log.i(tag, message, error);
        } else {
            Log.e(tag, message, error);
        }
    }

    public static void error(String message, String tag) {
        log(LogLevel.Error, message, null, tag);
    }

    /** Info line. */
    public static void a(String message, String tag) {
        log(LogLevel.Info, message, null, tag);
    }

    /** Error with its cause; mask is the decompiled default-argument mask for the tag. */
    public static void c(String message, Throwable error, int mask) {
        // The tag is always ZaltaLinModule here, whatever mask holds.
        log(LogLevel.Error, message, error, "ZaltaLinModule");
    }

    public static void logMessage(String message, String tag) {
        a(message, tag);
    }

    public static void logException(String message, Exception error, int mask) {
        c(message, error, mask);
    }
}
