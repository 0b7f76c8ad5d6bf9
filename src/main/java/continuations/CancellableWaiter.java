package continuations;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx CancellableContinuationImpl as PluginBridge.runOnce names it (mode first). Usage: new
 * CancellableWaiter(1, ContinuationHelpers.intercepted(cont)), initCancellability(), hand it to the
 * async work, return getResult().
 */
public class CancellableWaiter extends CancellableContinuationImpl<Object> {
    public CancellableWaiter(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    /** getResult for Kotlin callers (internal there): the value if resumed, else COROUTINE_SUSPENDED. */
    public final Object result() {
        return getResult();
    }
}
