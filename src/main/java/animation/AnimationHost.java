/*
 * Static helpers for the purchase module. toProductDetails turns a billing Purchase's JSON into an
 * AndroidPurchase, and toFailure wraps a Throwable as a failed Kotlin Result.
 * parseAndroidSubscriptionProps reads subscription request props from a loosely typed map,
 * dropping values of the wrong type.
 */
package animation;

import app.billing.Purchase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import zaltalin.support.AndroidSubscriptionProps;
import zaltalin.support.AndroidPurchase;
import zaltalin.support.PurchaseState;

/** IAP helpers: the module's purchase model from a Play purchase, failures as results, subscription props. */
public final class AnimationHost {
    private AnimationHost() {
    }

    /** Play purchaseState 1 is purchased and 2 pending; the transaction date is purchaseTime in ms. */
    public static AndroidPurchase toProductDetails(Purchase purchase, String productType, String offerToken) {
        JSONObject json = purchase.json;
        List<String> ids = purchase.getProductIds();
        int state = json.optInt("purchaseState", 0);
        PurchaseState purchaseState = state == 1 ? PurchaseState.Purchased : state == 2 ? PurchaseState.Pending : PurchaseState.Unknown;
        // The token comes from purchaseToken, then token, else null.
        String token = json.optString("purchaseToken", json.optString("token", null));
        // The has check gives null for a missing orderId, where optString alone would give an
        // empty string.
        String orderId = json.has("orderId") ? json.optString("orderId") : null;
        // The product id is the first id, or empty when there are none; a missing acknowledged
        // flag counts as true, a missing autoRenewing as false and a missing purchaseTime as 0.
        return new AndroidPurchase(ids.isEmpty() ? "" : ids.get(0), ids, token, purchaseState, json.optBoolean("autoRenewing"),
                json.optBoolean("acknowledged", true), null, (double) json.optLong("purchaseTime"), orderId, productType, offerToken);
    }

    /** A failed result value holding error. */
    public static Object toFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** Android subscription props; null when skus is missing or not a list (string entries only). */
    public static AndroidSubscriptionProps parseAndroidSubscriptionProps(Map map) {
        Object skus = map.get("skus");
        if (!(skus instanceof List)) {
            return null;
        }
        ArrayList<String> skuList = new ArrayList<>();
        // Non-string entries are dropped, so ["a", 3, "b"] gives ["a", "b"]; an empty list still
        // yields props.
        for (Object item : (List) skus) {
            if (item instanceof String) {
                skuList.add((String) item);
            }
        }
        Object offers = map.get("subscriptionOffers");
        Object option = map.get("developerBillingOption");
        // Each optional key becomes null when absent or of another type; a numeric replacementMode
        // is cut to an int, so 2.0 gives 2.
        Object replacementMode = map.get("replacementMode");
        return new AndroidSubscriptionProps(skuList, offers instanceof List ? (List) offers : null,
                map.get("purchaseToken") instanceof String ? (String) map.get("purchaseToken") : null,
                replacementMode instanceof Number ? ((Number) replacementMode).intValue() : null,
                map.get("obfuscatedAccountId") instanceof String ? (String) map.get("obfuscatedAccountId") : null,
                map.get("obfuscatedProfileId") instanceof String ? (String) map.get("obfuscatedProfileId") : null,
                map.get("isOfferPersonalized") instanceof Boolean ? (Boolean) map.get("isOfferPersonalized") : null,
                option instanceof Map ? com.google.android.gms.internal.measurement.IapHelpers.d((Map) option) : null);
    }
}
