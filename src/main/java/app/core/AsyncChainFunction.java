/*
 * Guava async function that casts its input to ChainValue and returns the future built by s43.a;
 * any other input type throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.s43;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncChainFunction implements AsyncFunction {
    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        return s43.a((ChainValue) obj);
    }
}
