package outcome;

/** Renamed kotlin.Result.exceptionOrNull on a raw result value. */
public final class ResultValues {
    private ResultValues() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return vb.g_2.a(result);
    }
}
