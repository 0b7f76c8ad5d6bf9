package q8;

import java.util.concurrent.atomic.AtomicInteger;

/** Renamed kotlinx atomicfu AtomicInt (the DataStore actor's pending-message count). */
public final class a_2 {
    public final AtomicInteger a = new AtomicInteger(0);
}
