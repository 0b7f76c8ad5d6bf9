package results;

/** Renamed kotlin.ResultKt.throwOnFailure, for Kotlin callers (to whom it is internal; Java calls ResultKt). */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
