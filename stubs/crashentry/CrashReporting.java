// Stand-in for FirebaseCrashlytics (firebase-crashlytics, Google Maven only): the process-wide entry holding the core.
package crashentry;

import crashcore.CrashReporter;

public final class CrashReporting {
    private static final CrashReporting INSTANCE = new CrashReporting(new CrashReporter());

    public final CrashReporter core;

    private CrashReporting(CrashReporter core) {
        this.core = core;
    }

    public static CrashReporting getInstance() {
        return INSTANCE;
    }
}
