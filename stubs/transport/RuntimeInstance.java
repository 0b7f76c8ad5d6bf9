// Stand-in for datatransport's TransportRuntime: the clocks, scheduler, uploader and work initializer it is built from.
package transport;

import clocks.WallClock;
import com.google.android.gms.internal.consent_sdk.d_2;
import scheduling.WorkScheduler;
import setup.SetupInitializer;
import timing.UptimeClock;

/**
 * Only stores its constructor arguments, unlike datatransport's TransportRuntime, which also sends
 * events.
 */
public final class RuntimeInstance {
    public final WallClock eventClock;
    public final UptimeClock uptimeClock;
    public final WorkScheduler scheduler;
    public final d_2 uploader;
    public final SetupInitializer initializer;

    public RuntimeInstance(WallClock eventClock, UptimeClock uptimeClock, WorkScheduler scheduler, d_2 uploader,
            SetupInitializer initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
