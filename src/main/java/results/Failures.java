package results;

/** Renamed kotlin.ResultKt.createFailure. */
public final class Failures {
    private Failures() {
    }

    public static Object create(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
