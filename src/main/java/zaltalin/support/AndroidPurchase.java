/*
 * Immutable record of one store purchase whose a() renders it as the JSON text the module hands
 * on. The constructor stores every field as given. getQ exposes the token, and a() adds fixed
 * platform and store tags to the stored fields.
 */
package zaltalin.support;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A Google Play purchase as the module reports it. */
public final class AndroidPurchase extends iap.Purchase {
    public final String productId;
    public final List<String> ids;
    public final String purchaseToken;
    public final PurchaseState purchaseState;
    public final boolean autoRenewing;
    public final boolean acknowledged;
    public final String currentPlanId;
    public final Double transactionDate;
    public final String transactionId;
    public final String productType;
    public final String offerToken;

    public AndroidPurchase(String productId, List<String> ids, String purchaseToken, PurchaseState purchaseState, boolean autoRenewing, boolean acknowledged, String currentPlanId, Double transactionDate, String transactionId, String productType, String offerToken) {
        this.productId = productId;
        this.ids = ids;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
        this.currentPlanId = currentPlanId;
        this.transactionDate = transactionDate;
        this.transactionId = transactionId;
        this.productType = productType;
        this.offerToken = offerToken;
    }

    /** The purchase token (obfuscated name). */
    public final String getQ() {
        return purchaseToken;
    }

    /** The purchase as JSON text. */
    public final String a() {
        try {
            JSONObject json = new JSONObject();
            // When transactionId is null, id falls back to the purchase token.
            json.put("id", transactionId != null ? transactionId : purchaseToken);
            json.put("productId", productId);
            json.put("ids", new JSONArray(ids));
            json.put("purchaseToken", purchaseToken);
            // The enum constant's name is lowercased, so a constant named Purchased is written as
            // purchased.
            json.put("purchaseState", purchaseState.name().toLowerCase());
            // org.json removes the key when the value is null, so an absent date, transaction id,
            // plan, type or offer token leaves its key out instead of writing null.
            json.put("transactionDate", transactionDate);
            json.put("transactionId", transactionId);
            json.put("isAutoRenewing", autoRenewing);
            json.put("isAcknowledgedAndroid", acknowledged);
            json.put("currentPlanId", currentPlanId);
            json.put("productType", productType);
            json.put("offerToken", offerToken);
            json.put("platform", "android");
            json.put("store", "google");
            return json.toString();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked; put raises it, for example,
            // for a NaN or infinite transactionDate.
            throw new IllegalStateException(e);
        }
    }
}
