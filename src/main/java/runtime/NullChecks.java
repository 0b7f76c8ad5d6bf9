package runtime;

/** Renamed kotlin.jvm.internal.Intrinsics; the same class as checks.NullChecks. */
public final class NullChecks extends checks.NullChecks {
    private NullChecks() {
    }
}
