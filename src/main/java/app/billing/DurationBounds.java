package app.billing;

/** kotlin.time's millisecond clamp: values beyond +/-MAX_MILLIS (Long.MAX_VALUE / 2) become the infinite bound. */
final class DurationBounds {
    private DurationBounds() {
    }

    static long clampMillis(long millis) {
        return Math.max(-4611686018427387903L, Math.min(4611686018427387903L, millis));
    }
}
