/*
 * Starts a callback-style product-details query for a suspended operation. invoke receives the
 * operation's ResumeHandler and wraps it, together with the ids, type and cache, in a
 * ProductDetailsListener. It then issues the query on billingClient with queryParams. The
 * listener, not invoke, completes the operation; invoke itself returns Unit at once.
 */
package app.billing3;

import app.bridge.PlatformBridge;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProductQueryRequest implements Function1<Object, Object> {
    public final h3.f_2 billingClient;
    public final PlatformBridge queryParams;
    public final List productIds;
    public final String productType;
    public final List requestedIds;
    public final PlatformBridge cache;

    public ProductQueryRequest(h3.f_2 billingClient, PlatformBridge queryParams, List productIds, String productType, List requestedIds, PlatformBridge cache) {
        this.billingClient = billingClient;
        this.queryParams = queryParams;
        this.productIds = productIds;
        this.productType = productType;
        this.requestedIds = requestedIds;
        this.cache = cache;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        ResumeHandler result = (ResumeHandler)item;
        Intrinsics.checkNotNullParameter(result, "operation");
        ProductDetailsListener listener = new ProductDetailsListener(result, this.productIds, this.productType, this.requestedIds, this.cache);
        this.billingClient.e(this.queryParams, listener);
        return kotlin.Unit.INSTANCE;
    }
}
