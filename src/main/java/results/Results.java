package results;

/** Renamed kotlin.ResultKt.throwOnFailure. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
