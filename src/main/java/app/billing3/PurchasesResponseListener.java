/*
 * Handles one purchase-history response for a query attempt. On code 0 it filters the purchases by
 * an optional purchase-time cutoff and by the product id set. It converts each kept purchase with
 * AnimationHost.toProductDetails, using the offer token of the matched id, and passes the list to
 * onSuccess. On other codes it asks retryScheduler to run a RetryAction after retryDelayMillis.
 * When attempts are used up, the code is not retryable or scheduling does not succeed, it hands
 * onSuccess an empty list instead.
 */
package app.billing3;

import animation.AnimationHost;
import app.billing.Joiner;
import app.billing.PurchasesHistoryListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import zaltalin.support.AndroidPurchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;

public final class PurchasesResponseListener implements PurchasesHistoryListener {
    public final AtomicBoolean responded;
    public final int attempt;
    public final int maxAttempts;
    public final Function1<Object, Object> onSuccess;
    public final Function2<Object, Object, Object> retryScheduler;
    public final long retryDelayMillis;
    public final Double purchaseTimeCutoff;
    public final Set productIds;
    public final String productType;
    public final Map offerTokens;
    public final h3.f_2 billingClient;
    public final Joiner billingConnection;

    public PurchasesResponseListener(AtomicBoolean responded, int attempt, int maxAttempts, Function1<Object, Object> onSuccess, Function2<Object, Object, Object> retryScheduler, long retryDelayMillis, Double purchaseTimeCutoff, Set productIds, String productType, Map offerTokens, h3.f_2 billingClient, Joiner billingConnection) {
        this.responded = responded;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.onSuccess = onSuccess;
        this.retryScheduler = retryScheduler;
        this.retryDelayMillis = retryDelayMillis;
        this.purchaseTimeCutoff = purchaseTimeCutoff;
        this.productIds = productIds;
        this.productType = productType;
        this.offerTokens = offerTokens;
        this.billingClient = billingClient;
        this.billingConnection = billingConnection;
    }

    @Override // app.billing.PurchasesHistoryListener
    public final void onPurchaseHistory(app.billing.BillingResult result, List purchaseList) {
        Function2<Object, Object, Object> retryScheduler = this.retryScheduler;
        long retryDelayMillis = this.retryDelayMillis;
        h3.f_2 billingClient = this.billingClient;
        Joiner billingConnection = this.billingConnection;
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // compareAndSet lets a single call through; if the client reports again, or the shared
        // flag is already set, the call returns without touching onSuccess.
        if (this.responded.compareAndSet(false, true)) {
            int responseCode = result.responseCode;
            Double cutoff = this.purchaseTimeCutoff;
            Function1<Object, Object> callback = this.onSuccess;
            String type = this.productType;
            Map tokens = this.offerTokens;
            Set ids = this.productIds;
            if (responseCode == 0) {
                Iterable iterable = (Iterable) purchaseList;
                ArrayList collected = new ArrayList();
                Iterator purchaseIterator = iterable.iterator();
                while (purchaseIterator.hasNext()) {
                    app.billing.Purchase purchase = (app.billing.Purchase) purchaseIterator.next();
                    AndroidPurchase productDetails = null;
                    // A purchase is kept only when no cutoff is set or its purchaseTime is not
                    // below the cutoff: with a cutoff of 1000.0, a time of 999 is skipped and 1000
                    // or later passes.
                    if (cutoff == null || !(purchase.json.optLong("purchaseTime") < cutoff)) {
                        String matchedId = null;
                        // Takes the first of the purchase's product ids that is in the requested
                        // set; a purchase with none of them is dropped even if it passes the
                        // cutoff.
                        Iterator idIterator = purchase.getProductIds().iterator();
                        while (idIterator.hasNext()) {
                            String candidate = (String) idIterator.next();
                            if (ids.contains(candidate)) {
                                matchedId = candidate;
                                break;
                            }
                        }
                        if (matchedId != null) {
                            // The offer token is read by the matched id, and Map.get gives null
                            // when the map has no entry for it.
                            productDetails = AnimationHost.toProductDetails(purchase, type, (String) tokens.get(matchedId));
                        }
                    }
                    if (productDetails != null) {
                        collected.add(productDetails);
                    }
                }
                callback.invoke(collected);
                return;
            }
            int currentAttempt = this.attempt;
            int attemptLimit = this.maxAttempts;
            List emptyList = EmptyList.INSTANCE;
            // Retries only for codes -1, 2, 6 and 12 while attempt is below maxAttempts. With
            // maxAttempts 3, attempt 2 and code 6 schedule a retry, attempt 3 does not, and code 7
            // never retries.
            if (currentAttempt >= attemptLimit || !(responseCode == -1 || responseCode == 2 || responseCode == 6 || responseCode == 12)) {
                callback.invoke(emptyList);
                return;
            }
            Object outcome;
            try {
                // The RetryAction captures the current attempt and every query setting; it raises
                // the attempt count itself when run, so this listener's fields stay unchanged.
                outcome = (Boolean) retryScheduler.invoke(Long.valueOf(retryDelayMillis), new RetryAction(currentAttempt, attemptLimit, retryDelayMillis, billingClient, billingConnection, callback, retryScheduler, cutoff, type, tokens, ids));
                // a missing result counts as a failure
                outcome.getClass();
            } catch (Throwable e) {
                outcome = AnimationHost.toFailure(e);
            }
            Boolean bool = Boolean.FALSE;
            // A false result or a kotlin.Result.Failure outcome ends the query with an empty list;
            // on true the scheduled RetryAction is left to produce the answer.
            if (!((Boolean) (outcome instanceof kotlin.Result.Failure ? bool : outcome)).booleanValue()) {
                callback.invoke(emptyList);
            }
        }
    }
}
