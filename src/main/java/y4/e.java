package y4;

/** Renamed kotlin.ResultKt: createFailure and throwOnFailure on raw result values. */
public final class e {
    private e() {
    }

    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void k(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
