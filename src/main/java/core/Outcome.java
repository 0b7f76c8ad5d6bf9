package core;

import outcome.ResultValues;

/**
 * kotlin.Result.exceptionOrNull on a raw result value (the same as outcome.ResultValues).
 */
public final class Outcome {

    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return ResultValues.exceptionOrNull(result);
    }
}
