/*
 * Subclass of so that passes a context, a handler executor and a background executor straight to
 * its parent constructor.
 */
package app.core;

import ads_mobile_sdk.hq0;
import ads_mobile_sdk.so;

import android.content.Context;

public final class ContextConfig extends so {
    public ContextConfig(Context context, HandlerExecutor handlerExecutor, hq0 backgroundExecutor) {
        super(context, handlerExecutor, backgroundExecutor);
    }
}
