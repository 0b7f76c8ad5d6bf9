/*
 * Checks purchase queries at two levels: through the Dart-facing plugin calls backed by a
 * simulated Play service, and directly through IapHelpers.h with a scripted billing client. The
 * scripted client answers each query with the next response code from a list, and hands over the
 * owned purchases only on code 0. The cases therefore show which codes are retried, when attempts
 * run out, and how the time cutoff and the product ids filter the result.
 */
package app.billing3;

import static org.junit.Assert.assertEquals;

import app.billing.Joiner;
import app.billing.Purchase;
import app.billing.PurchasesHistoryListener;
import billing.DartSide;
import com.google.android.gms.internal.measurement.IapHelpers;
import h3.PlayService;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zaltalin.support.AndroidPurchase;

/** Purchases queries (PurchasesResponseListener, RetryAction) and the plugin's purchase lists. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesQueryTest {
    @Test
    public void availablePurchasesAndActiveSubscriptions() throws Exception {
        DartSide dart = new DartSide(null);
        dart.call("initConnection", null);
        // Before any purchase is added, both lists are empty JSON arrays.
        assertEquals("[]", dart.call("getAvailablePurchases", null));
        assertEquals("[]", dart.call("getActiveSubscriptions", null));
        String token = PlayService.addPurchase("vip", "subs");
        // Filtering by subscriptionIds returns the matching purchase with its base plan and token,
        // while an id that matches nothing yields an empty array.
        JSONObject active = new JSONArray((String) dart.call("getActiveSubscriptions", Map.of("subscriptionIds", List.of("vip")))).getJSONObject(0);
        assertEquals("vip annual " + token, active.get("productId") + " " + active.get("basePlanIdAndroid") + " " + active.get("purchaseToken"));
        assertEquals("[]", dart.call("getActiveSubscriptions", Map.of("subscriptionIds", List.of("premium"))));
        assertEquals(token, new JSONArray((String) dart.call("getAvailablePurchases", null)).getJSONObject(0).get("purchaseToken"));
        // The token is consumed at the end; the reply is not checked.
        dart.call("consumePurchaseAndroid", Map.of("purchaseToken", token));
    }

    @Test
    public void retriesOnTransientCodesUpToTheAttemptsAndFilters() throws Exception {
        List<Purchase> owned = new ArrayList<>();
        for (String purchase : new String[] {"a 1000", "b 999", "c 5000"}) {
            String[] parts = purchase.split(" ");
            owned.add(new Purchase("{productId:" + parts[0] + ",purchaseTime:" + parts[1] + "}", ""));
        }
        // Codes -1, 2 and 6 are each retried, and the fourth attempt gets 0. The cutoff of 1000.0
        // drops b at 999 but keeps a at exactly 1000, and the id set keeps a and c.
        assertEquals("[a, c]", query(List.of(-1, 2, 6, 0), 4, owned, 1000.0, Set.of("a", "c")));
        assertEquals("[c]", query(List.of(0), 3, owned, null, Set.of("c")));
        // Both attempts get 12, so attempts run out before the queued 0 is reached and an empty
        // list is reported.
        assertEquals("[]", query(List.of(12, 12, 0), 2, owned, null, Set.of("a")));
        // Code 3 is not retried: a retry would have reached 0 and reported a, yet the single
        // report is empty.
        assertEquals("[]", query(List.of(3, 0), 3, owned, null, Set.of("a")));
    }

    /** Runs IapHelpers.h against a client answering codes in turn; returns the product ids reported (once). */
    private static String query(List<Integer> codes, int attempts, List<Purchase> owned, Double cutoff, Set<String> ids) {
        // Answers are consumed front first, in call order. A call beyond the list would make
        // removeFirst throw NoSuchElementException.
        LinkedList<Integer> answers = new LinkedList<>(codes);
        h3.f_2 client = new h3.f_2(null, null) {
            @Override
            public void queryPurchasesAsync(String productType, PurchasesHistoryListener listener) {
                int code = answers.removeFirst();
                listener.onPurchaseHistory(PlayService.result(code, ""), code == 0 ? owned : List.of());
            }
        };
        List<List<String>> reported = new ArrayList<>();
        IapHelpers.h(attempts, 1, 0L, client, new Joiner("inapp"), result -> {
            List<String> found = new ArrayList<>();
            for (Object details : (List<?>) result) {
                found.add(((AndroidPurchase) details).productId);
            }
            // add returns true, which serves as the callback's return value. Every report is kept
            // so that the single-report check below catches duplicates.
            return reported.add(found);
        }, new ContextFoldFunction(0), cutoff, "inapp", Map.of(), ids);
        assertEquals(1, reported.size());
        return reported.get(0).toString();
    }
}
