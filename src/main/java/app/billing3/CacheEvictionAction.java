/*
 * Deferred cache refresh for one product type, run as a no-argument function. invoke first removes
 * the entry for each given product id from the bridge's concurrent map, keyed by a CacheKey of
 * that id and the stored type. It then passes the freshly fetched details list to
 * cacheProductDetails.
 */
package app.billing3;

import app.bridge.PlatformBridge;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheEvictionAction implements Function0<Object> {
    public final List productIds;
    public final PlatformBridge cache;
    public final List productDetailsList;
    public final String productType;

    public CacheEvictionAction(List productIds, PlatformBridge cache, List productDetailsList, String productType) {
        this.productIds = productIds;
        this.cache = cache;
        this.productDetailsList = productDetailsList;
        this.productType = productType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterator it = ((Iterable) this.productIds).iterator();
        while (it.hasNext()) {
            ((ConcurrentHashMap) this.cache.delegate).remove(new CacheKey((String) it.next(), this.productType));
        }
        // Removal runs before re-caching, so after this call the old entries for these ids remain
        // only where cacheProductDetails stores them again.
        this.cache.cacheProductDetails((Collection) this.productDetailsList);
        return kotlin.Unit.INSTANCE;
    }
}
