package vb;

/** Renamed kotlin.Result helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Result.exceptionOrNull on a raw result value. */
    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
