// Stand-in for FlutterInjector.NamedThreadFactory (Flutter engine embedding).
package threads;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryBuilder implements ThreadFactory {
    public final int kind;
    public int count;

    public ThreadFactoryBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("flutter-worker-" + count++);
        return thread;
    }
}
