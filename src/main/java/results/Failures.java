package results;

/** Renamed kotlin.ResultKt.createFailure, for Kotlin callers (to whom it is internal; Java calls ResultKt). */
public final class Failures {
    private Failures() {
    }

    public static Object create(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
