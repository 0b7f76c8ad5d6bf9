package timing;

/** datatransport UptimeClock (merged lambda class; the kind is not read). */
public final class UptimeClock {
    public UptimeClock(int kind) {
    }
}
