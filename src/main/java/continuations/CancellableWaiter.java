package continuations;

import kotlin.coroutines.Continuation;

/**
 * kotlinx CancellableContinuationImpl as PluginBridge.runOnce names it (mode first); one type with
 * uc.l_2. Usage: new CancellableWaiter(1, ContinuationHelpers.intercepted(cont)),
 * initCancellability(), hand it to the async work, return getResult().
 */
public class CancellableWaiter extends uc.l_2 {
    public CancellableWaiter(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
