// Stand-in for FlutterInjector.NamedThreadFactory (Flutter engine embedding).
package threads;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryBuilder implements ThreadFactory {
    public int count;

    /** kind (1 at its one caller) selects nothing: the factory has one form. */
    public ThreadFactoryBuilder(int kind) {
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + count++);
        return thread;
    }
}
