/*
 * Suspension state for PlatformBridge.queryProductDetails. invokeSuspend stores the resumed value,
 * sets the label's top bit and re-enters queryProductDetails with null arguments and this object
 * as its continuation.
 */
package app.billing3;

import app.bridge.PlatformBridge;

public final class ProductQueryContinuation extends bc.ContinuationImpl {
    public Object result;
    public int label;
    public final PlatformBridge this$0;

    public ProductQueryContinuation(PlatformBridge $receiver, bc.ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryProductDetails(null, null, null, null, this);
    }
}
