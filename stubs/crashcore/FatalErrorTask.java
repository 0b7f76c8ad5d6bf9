// Stand-in for the Crashlytics lambda that records a fatal exception on the common worker (kind 1).
package crashcore;

import io.flutter.plugins.firebase.crashlytics.FlutterError;

public final class FatalErrorTask implements Runnable {
    public final CrashReporter core;
    public final FlutterError error;
    public final int kind;

    public FatalErrorTask(CrashReporter core, FlutterError error, int kind) {
        this.core = core;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.logFatalException(Thread.currentThread(), error);
    }
}
