/*
 * Callback that receives a billing result with a list of updated purchases.
 */
package app.billing;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult result, List list);
}
