// Stand-in for the Crashlytics task that writes one breadcrumb into the log on the disk worker.
package crashlytics;

import crashcore.CrashReporter;

public final class BreadcrumbTask implements Runnable {
    public final CrashReporter core;
    public final long timestamp;
    public final String message;

    public BreadcrumbTask(CrashReporter core, long timestamp, String message) {
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeToLog(timestamp, message);
    }
}
