/*
 * Ties a job to the thread that created this object: invoked on cancellation, it interrupts that
 * thread once, and dispose ends this so no later interrupt arrives. The state moves by
 * compare-and-set so the two calls, which may race on different threads, agree on which one won.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

/**
 * kotlinx runInterruptible's ThreadState: interrupts the thread that created it when the job is
 * cancelled, until dispose(). States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
 */
public final class Completion implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<Completion> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Completion.class, "state");

    private volatile int state;
    /**
     * Captured at construction, so the object must be created on the thread doing the
     * interruptible work.
     */
    private final Thread targetThread = Thread.currentThread();
    public DisposableHandle handle;

    public static void invalidState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    /** clearInterrupt: stops further interrupts, and clears one that was already delivered. */
    public void dispose() {
        while (true) {
            int current = state;
            switch (current) {
                case 0:
                    if (stateUpdater.compareAndSet(this, 0, 1)) {
                        if (handle != null) {
                            handle.dispose();
                        }
                        return;
                    }
                    break;
                case 2:
                    // An interrupt is in flight; spin until invoke sets 3 so the flag can be
                    // cleared rather than left behind.
                    break;
                case 3:
                    // Clears the flag that invoke set, so the thread does not stay interrupted
                    // after the work ends.
                    Thread.interrupted();
                    return;
                default:
                    invalidState(current);
            }
        }
    }

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            switch (current) {
                case 0:
                    // Entering 2 before interrupting makes a concurrent dispose wait instead of
                    // finishing while the interrupt is still pending.
                    if (stateUpdater.compareAndSet(this, 0, 2)) {
                        targetThread.interrupt();
                        state = 3;
                        return Unit.INSTANCE;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    return Unit.INSTANCE;
                default:
                    invalidState(current);
            }
        }
    }
}
