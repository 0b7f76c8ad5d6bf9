package zaltalin.support;

import java.util.List;

/** Another name of j4_2. */
public abstract class PurchaseRecord extends j4_2 {
    protected PurchaseRecord(String productId, List<String> ids, String purchaseToken, PurchaseState purchaseState, boolean autoRenewing, boolean acknowledged, String currentPlanId, Double transactionDate, String transactionId, String productType, String offerToken) {
        super(productId, ids, purchaseToken, purchaseState, autoRenewing, acknowledged, currentPlanId, transactionDate, transactionId, productType, offerToken);
    }
}
