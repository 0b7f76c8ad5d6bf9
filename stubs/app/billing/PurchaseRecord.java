// Stand-in for Play Billing's ProductDetails, built from the Play stand-in's catalogue entry.
package app.billing;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseRecord {
    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    /** Subscription offers (null for in-app products). */
    public final List<Offer> subscriptionOffers;
    public final JSONObject json;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        this.title = json.optString("title");
        this.description = json.optString("description");
        this.formattedPrice = json.optString("price");
        this.priceAmountMicros = json.optLong("priceMicros");
        this.priceCurrencyCode = json.optString("currency");
        JSONArray offers = json.optJSONArray("offers");
        if (offers == null) {
            this.subscriptionOffers = null;
        } else {
            this.subscriptionOffers = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                JSONObject o = offers.optJSONObject(i);
                subscriptionOffers.add(new Offer(o.optString("basePlanId"), o.isNull("offerId") ? null : o.optString("offerId", null), o.optString("offerToken")));
            }
        }
    }

    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    /** ProductDetails.SubscriptionOfferDetails. */
    public static final class Offer {
        /**
         * Only the base plan id, offer id and token are kept here; Play Billing's
         * SubscriptionOfferDetails also carries pricing phases and offer tags.
         */
        public final String basePlanId;
        public final String offerId;
        public final String offerToken;

        public Offer(String basePlanId, String offerId, String offerToken) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
        }
    }
}
