/*
 * Gives back a continuation whose resumption goes through its context's dispatcher, handling the
 * project's own continuation types before falling back to the standard Kotlin intrinsic.
 */
package helpers;

import kotlin.coroutines.Continuation;

/** Renamed kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted. */
public final class ContinuationHelpers {
    private ContinuationHelpers() {
    }

    /** The continuation wrapped by its context's dispatcher, so resuming it re-dispatches. */
    public static Continuation intercepted(Continuation continuation) {
        // Project coroutine frames intercept themselves, so the library call is skipped for them.
        if (continuation instanceof bc.ContinuationImpl) {
            return ((bc.ContinuationImpl) continuation).intercepted();
        }
        // An adapter is swapped for its delegate so the Kotlin intrinsic receives the wrapped
        // continuation.
        if (continuation instanceof continuations.ContinuationAdapter) {
            continuation = ((continuations.ContinuationAdapter) continuation).delegate;
        }
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
