/*
 * Checks the fetchProducts call from Dart through the plugin's product query, the product details
 * cache and its store, against a simulated Play service. The first test shows that requested order
 * and duplicates are kept in the JSON reply. It also shows unknown ids dropped from the reply and
 * evicted from the cache, and bad arguments mapped to coded errors. The second test swaps in a
 * billing client whose product query fails, to show how a Play response code is carried in the
 * error.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import app.billing.PurchaseListener;
import app.billing.PurchaseRecord;
import app.billing3.ProductQueryResult;
import billing.DartSide;
import h3.PlayService;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import purchase.PurchaseInfo;
import zaltalin.support.IapModule;

/** fetchProducts through PlatformBridge's product query and cache. */
@RunWith(RobolectricTestRunner.class)
public class ProductQueryTest {
    @Test
    public void fetchKeepsOrderAndDuplicatesAndRefreshesTheCache() throws Exception {
        DartSide dart = new DartSide(null);
        dart.call("initConnection", null);
        IapModule module = dart.plugin.iapModule;
        // Seeds the cache with an entry for "gone", which the service does not return, so the
        // fetch below can show it evicted.
        module.detailsCache.store.cacheProductDetails(List.of(new PurchaseRecord(new JSONObject("{productId:gone,type:inapp}"))));
        JSONArray products = new JSONArray((String) dart.call("fetchProducts",
                Map.of("skus", List.of("remove_ads", "gone", "coins_100", "remove_ads"), "type", "in-app")));
        // Order and duplicates are kept while "gone" is dropped, giving three products for four
        // ids.
        assertEquals("remove_ads coins_100 remove_ads", products.getJSONObject(0).get("id") + " "
                + products.getJSONObject(1).get("id") + " " + products.getJSONObject(2).get("id"));
        assertEquals(3, products.length());
        assertEquals("$2.99", products.getJSONObject(0).get("displayPrice"));
        assertEquals("coins_100", module.detailsCache.find("coins_100", "inapp").productId);
        assertEquals("the stale entry is evicted", null, module.detailsCache.find("gone", "inapp"));
        // Querying the store directly lists the ids the service could not return in
        // unfetchedProducts.
        ProductQueryResult result = (ProductQueryResult) module.detailsCache.store.fetchProductDetails(module.getBillingClient(),
                List.of("gone", "coins_100"), "inapp", module.e_2, DartSide.recorder(null));
        assertEquals(List.of("gone"), result.unfetchedProducts);
        products = new JSONArray((String) dart.call("fetchProducts", Map.of("skus", List.of("premium", "coins_100", "premium"), "type", "all")));
        assertEquals("premium coins_100 premium", products.getJSONObject(0).get("id") + " "
                + products.getJSONObject(1).get("id") + " " + products.getJSONObject(2).get("id"));
        // An empty id list is refused with a developer-error code.
        assertEquals("developer-error: Product list must be set to a non empty list.",
                DartSide.code(dart.call("fetchProducts", Map.of("skus", List.of()))));
        // Dart may send "in-app", "subs" or "all" as the type, but the internal name "inapp" is
        // rejected as an unknown ProductQueryType.
        assertEquals("service-error: Billing error (Unknown ProductQueryType value: inapp)",
                DartSide.code(dart.call("fetchProducts", Map.of("skus", List.of("coins_100"), "type", "inapp"))));
    }

    @Test
    public void playErrorCodeBecomesBillingError() {
        DartSide dart = new DartSide(null);
        dart.plugin.iapModule.updateClient(new h3.f_2(null, null) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void e(PlatformBridge params, PurchaseListener listener) {
                // The failing result carries "Play failed", which becomes the error text.
                listener.onPurchaseResult(PlayService.result(PlayService.ERROR, "Play failed"), new PurchaseInfo(null, null));
            }
        });
        Object reply = dart.call("fetchProducts", Map.of("skus", List.of("coins_100"), "type", "subs"));
        assertEquals("service-error: Play failed", DartSide.code(reply));
        // The numeric response code, 6 here, is kept in the error's details map under
        // responseCode.
        assertEquals(6, ((Map<?, ?>) ((channel.CallError) reply).details).get("responseCode"));
    }
}
