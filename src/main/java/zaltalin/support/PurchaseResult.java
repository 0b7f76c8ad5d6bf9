/*
 * Holds one active subscription and flattens it into a map for Dart. toMap writes all nine fields
 * into a LinkedHashMap, so the keys come out in a fixed order led by productId and isActive rather
 * than in constructor order.
 */
package zaltalin.support;

import java.util.LinkedHashMap;
import java.util.Map;

/** An active subscription as reported to Dart. */
public final class PurchaseResult {
    public final boolean autoRenewingAndroid;
    public final String basePlanIdAndroid;
    public final String currentPlanId;
    public final boolean isActive;
    public final String productId;
    public final String purchaseToken;
    public final String purchaseTokenAndroid;
    public final Double transactionDate;
    public final String transactionId;

    public PurchaseResult(boolean autoRenewingAndroid, String basePlanIdAndroid, String currentPlanId, boolean isActive, String productId, String purchaseToken, String purchaseTokenAndroid, Double transactionDate, String transactionId) {
        this.autoRenewingAndroid = autoRenewingAndroid;
        this.basePlanIdAndroid = basePlanIdAndroid;
        this.currentPlanId = currentPlanId;
        this.isActive = isActive;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTokenAndroid = purchaseTokenAndroid;
        this.transactionDate = transactionDate;
        this.transactionId = transactionId;
    }

    public Map<String, Object> toMap() {
        // Null fields are written as null entries, so every key is always present in the map.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("productId", productId);
        // Booleans are boxed, while transactionDate stays a Double or null.
        map.put("isActive", isActive);
        map.put("autoRenewingAndroid", autoRenewingAndroid);
        map.put("basePlanIdAndroid", basePlanIdAndroid);
        map.put("currentPlanId", currentPlanId);
        map.put("purchaseToken", purchaseToken);
        map.put("purchaseTokenAndroid", purchaseTokenAndroid);
        map.put("transactionDate", transactionDate);
        map.put("transactionId", transactionId);
        return map;
    }
}
