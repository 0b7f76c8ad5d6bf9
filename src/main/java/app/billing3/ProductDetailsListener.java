/*
 * Callback for a product-details query. A non-zero response code fails the pending operation with
 * a BillingError. On success it indexes the returned records by productId and picks those matching
 * requestedIds in request order. It then passes a ProductQueryResult and a CacheEvictionAction to
 * the operation's onSuccess. The cache action covers productIds, while the result holds only
 * requestedIds matches.
 */
package app.billing3;

import app.billing.PurchaseListener;
import app.billing.PurchaseRecord;
import app.bridge.PlatformBridge;
import kotlin.jvm.internal.Intrinsics;
import zaltalin.support.BillingError;
import purchase.PurchaseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class ProductDetailsListener implements PurchaseListener {
    public final ResumeHandler operation;
    public final List productIds;
    public final String productType;
    public final List requestedIds;
    public final PlatformBridge cache;

    public ProductDetailsListener(ResumeHandler operation, List productIds, String productType, List requestedIds, PlatformBridge cache) {
        this.operation = operation;
        this.productIds = productIds;
        this.productType = productType;
        this.requestedIds = requestedIds;
        this.cache = cache;
    }

    @Override // app.billing.PurchaseListener
    public final void onPurchaseResult(app.billing.BillingResult billingResult, PurchaseInfo result) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        List purchases = result.purchases;
        int responseCode = billingResult.responseCode;
        ResumeHandler operation = this.operation;
        List productIds = this.productIds;
        String productType = this.productType;
        // Any non-zero code fails the operation; the last BillingError argument is true when the
        // query returned no records, whether the list is null or empty.
        if (responseCode != 0) {
            BillingError.factory.getClass();
            ResumeHandler.fail(operation, new BillingError(Integer.valueOf(responseCode), billingResult.debugMessage, productIds, productType, Boolean.valueOf(purchases == null || purchases.isEmpty())));
            return;
        }
        List emptyList = EmptyList.INSTANCE;
        // A null record list becomes the empty list, so the loops below and the cache refresh
        // never see null.
        if (purchases == null) {
            purchases = emptyList;
        }
        // Capacity is derived by MapsKt.mapCapacity from the list size and never drops below 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(purchases, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap destination = new LinkedHashMap(mapCapacity);
        for (Object element : purchases) {
            // If two records share a productId, the later one replaces the earlier.
            destination.put(((PurchaseRecord) element).productId, element);
        }
        Iterable iterable = this.requestedIds;
        ArrayList matched = new ArrayList();
        Iterator requestedIterator = iterable.iterator();
        while (requestedIterator.hasNext()) {
            // Example: requestedIds [a, b, c] with records for c and a yields [a, c]; request
            // order is kept and ids without a record are dropped.
            PurchaseRecord purchaseRecord = (PurchaseRecord) destination.get((String) requestedIterator.next());
            if (purchaseRecord != null) {
                matched.add(purchaseRecord);
            }
        }
        List unfetched = result.unfetched;
        if (unfetched == null) {
            unfetched = emptyList;
        }
        // The cache action is passed as the second argument rather than run here, so the
        // operation's handler decides when the eviction and re-caching happen.
        operation.onSuccess.invoke(new ProductQueryResult(matched, unfetched), new CacheEvictionAction(productIds, this.cache, purchases, productType));
    }
}
