/*
 * Callback that receives a billing result together with a single purchase's info.
 */
package app.billing;

import purchase.PurchaseInfo;

public interface PurchaseListener {
    void onPurchaseResult(BillingResult result, PurchaseInfo purchase);
}
