package clocks;

/** datatransport WallTimeClock (merged lambda class; the kind is not read). */
public final class WallClock {
    public WallClock(int kind) {
    }
}
