// Stand-in for Crashlytics' CrashlyticsWorker: runs submitted tasks one at a time, in order, on its own thread.
package crashcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class CrashWorker {
    private final ExecutorService executor;

    CrashWorker(String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
