/*
 * A suspendable block that fetches product details through the plugin's IAP module and replies
 * with them. invoke binds a fresh copy to the given completion and runs it. invokeSuspend is a
 * two-state machine: label 0 starts fetchProducts with this as the continuation. If that suspends,
 * the list arrives through resumeWith and re-enters with label 1. Each record becomes one JSON
 * object.
 */
package billing;

import app.billing.PurchaseRecord;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import zaltalin.support.ProductSettings;

/**
 * The fetch-products block run by BillingPlugin.runWithCallback (after it connected the module): loads the product details of
 * productIds (type from settings, "in-app" by default, as Play's type) and replies with them as a JSON array text.
 */
public final class SettingsLoader extends bc.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final BillingPlugin plugin;
    public final SafeResultCallback callback;
    public final List productIds;
    public final ProductSettings settings;
    /**
     * 0 means not started; 1 means waiting for fetchProducts.
     */
    public int label;

    public SettingsLoader(BillingPlugin plugin, SafeResultCallback callback, List productIds, ProductSettings settings, coroutines.Resumable completion) {
        // Arity 1 because invoke takes only the completion.
        super(1, completion);
        this.plugin = plugin;
        this.callback = callback;
        this.productIds = productIds;
        this.settings = settings;
    }

    @Override
    public coroutines.Resumable create(Object value, coroutines.Resumable completion) {
        // The copy keeps the captured fields but starts at label 0, so every run has its own
        // state.
        return new SettingsLoader(plugin, callback, productIds, settings, completion);
    }

    @Override
    public Object invoke(Object completion) {
        return ((SettingsLoader) create(null, (coroutines.Resumable) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object details;
        if (label == 0) {
            // A failed result is rethrown before any work starts.
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            // label is set to 1 first, so a resume goes to the else branch. iapModule is not
            // null-checked. Null productIds means an empty list, and null settings means "inapp".
            details = plugin.iapModule.fetchProducts(productIds == null ? Collections.emptyList() : productIds,
                    settings == null ? "inapp" : webview.WebViewHelpers.parseProductQueryType(settings.type).playType, this);
            // The suspension marker is returned up. ContinuationImpl.resumeWith stops there and
            // calls back with the list later.
            if (details == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return details;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // The resumed value is the product list.
            details = result;
        }
        JSONArray array = new JSONArray();
        try {
            // Every item must be a PurchaseRecord, or the cast throws.
            for (Object item : (List) details) {
                array.put(toJson((PurchaseRecord) item));
            }
        } catch (org.json.JSONException e) {
            // JSONException is rethrown unchecked because this method declares no checked
            // exceptions.
            throw new IllegalStateException(e);
        }
        // With a null callback nothing is sent, but the block still completes with Unit.
        if (callback != null) {
            callback.b(array.toString());
        }
        return kotlin.Unit.INSTANCE;
    }

    private static JSONObject toJson(PurchaseRecord details) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        json.put("id", details.productId);
        // id and productId both carry the product id.
        json.put("productId", details.productId);
        json.put("title", details.title);
        json.put("description", details.description);
        json.put("displayPrice", details.formattedPrice);
        // Micros become units: 1990000 gives 1.99.
        json.put("price", details.priceAmountMicros / 1_000_000.0);
        json.put("currency", details.priceCurrencyCode);
        json.put("type", details.productType);
        json.put("platform", "android");
        // The offers array is added only when offers exist. An empty list still gives an empty
        // array.
        if (details.subscriptionOffers != null) {
            JSONArray offers = new JSONArray();
            for (PurchaseRecord.Offer offer : details.subscriptionOffers) {
                JSONObject o = new JSONObject();
                o.put("basePlanId", offer.basePlanId);
                o.put("offerId", offer.offerId);
                o.put("offerToken", offer.offerToken);
                offers.put(o);
            }
            json.put("subscriptionOfferDetailsAndroid", offers);
        }
        return json;
    }
}
