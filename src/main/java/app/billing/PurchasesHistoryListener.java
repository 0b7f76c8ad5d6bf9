/*
 * Callback that receives a billing result with a list of purchase history records.
 */
package app.billing;

import java.util.List;

public interface PurchasesHistoryListener {
    void onPurchaseHistory(BillingResult result, List purchasesHistoryList);
}
