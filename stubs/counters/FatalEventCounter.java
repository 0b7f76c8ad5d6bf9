// Stand-in for Crashlytics' OnDemandCounter: recorded and dropped on-demand fatal events.
package counters;

import java.util.concurrent.atomic.AtomicInteger;

public final class FatalEventCounter {
    public final Object recordedCount = new AtomicInteger();
    public final Object droppedCount = new AtomicInteger();
}
