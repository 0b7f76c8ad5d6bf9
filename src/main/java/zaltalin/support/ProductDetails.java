package zaltalin.support;

import java.util.List;

/** Another name of j4_2; the purchases the module builds are of this class. */
public final class ProductDetails extends PurchaseRecord {
    public ProductDetails(String productId, List<String> ids, String purchaseToken, PurchaseState purchaseState, boolean autoRenewing, boolean acknowledged, String currentPlanId, Double transactionDate, String transactionId, String productType, String offerToken) {
        super(productId, ids, purchaseToken, purchaseState, autoRenewing, acknowledged, currentPlanId, transactionDate, transactionId, productType, offerToken);
    }
}
