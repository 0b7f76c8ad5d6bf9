package guards;

import android.os.Looper;
import android.util.Log;

/** Crashlytics' blocking-thread check: enforcement is off, so a call on the main thread is only logged. */
public final class ThreadGuards {
    private ThreadGuards() {
    }

    public static void checkBlockingThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            Log.d("FirebaseCrashlytics", "Must be called on a blocking thread, was called on main.");
        }
    }
}
