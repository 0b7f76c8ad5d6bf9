/*
 * Represents one purchase as its raw JSON text and signature, parsed once into a JSONObject at
 * construction. Product ids are read from that object. Equality compares both the raw text and the
 * signature.
 */
package app.billing;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String signature;
    public final JSONObject json;
    public final String originalJson;

    /**
     * Malformed JSON throws JSONException, so no object is created.
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
        // Reads static fields of the billing internals.
        int staticValue = com.google.android.gms.internal.play_billing.u_2.c;
        Object[] staticArray = com.google.android.gms.internal.play_billing.c0_2.i;
    }

    /**
     * The "productIds" array wins over "productId". For example, {"productIds":["a","b"]} gives
     * [a, b], {"productId":"x"} gives [x], and neither key gives an empty list. Each call builds a
     * new list.
     */
    public final ArrayList getProductIds() {
        ArrayList skuList = new ArrayList();
        boolean hasProductIds = this.json.has("productIds");
        JSONObject json = this.json;
        if (hasProductIds) {
            JSONArray productIds = json.optJSONArray("productIds");
            if (productIds != null) {
                for (int i = 0; i < productIds.length(); i++) {
                    skuList.add(productIds.optString(i));
                }
            }
        } else if (json.has("productId")) {
            skuList.add(json.optString("productId"));
        }
        return skuList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        // hashCode uses only originalJson, which stays consistent because equal purchases share
        // that text.
        return TextUtils.equals(this.originalJson, purchase.originalJson) && TextUtils.equals(this.signature, purchase.signature);
    }

    public final int hashCode() {
        return this.originalJson.hashCode();
    }

    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.originalJson));
    }
}
