// Stand-in for AndroidX WorkManager's SerialExecutor (AAR only): runs tasks one at a time, in order, on the backing executor.
package z3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class h_2 implements a4.c_2 {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public h_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void g(Runnable runnable) {
        tasks.add(() -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
