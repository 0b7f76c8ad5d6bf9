// Stand-in for Crashlytics' CrashlyticsCore: start time, on-demand counters, workers, and the in-memory log and fatal-event records its tasks write.
package crashcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import counters.FatalEventCounter;

public final class CrashReporter {
    public final long startTime = System.currentTimeMillis();
    public final FatalEventCounter onDemandCounter = new FatalEventCounter();
    public final CrashWorkers workers = new CrashWorkers();
    /** Breadcrumb log lines, "<timestamp> <message>". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Recorded fatal events, "<thread>: <throwable>". */
    public final List<String> fatalEvents = Collections.synchronizedList(new ArrayList<>());

    public void writeToLog(long timestamp, String message) {
        log.add(timestamp + " " + message);
    }

    public void logFatalException(Thread thread, Throwable error) {
        fatalEvents.add(thread.getName() + ": " + error);
    }
}
