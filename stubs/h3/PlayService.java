// Stand-in for the Google Play Billing service (Play Store side): its own catalogue (h3/play-catalog.json)
// and the purchases it holds. It answers unpaid: nothing is owned and a purchase flow ends cancelled,
// unless a test's own call adds a purchase or sets payNextFlow.
package h3;

import app.billing.BillingResult;
import app.billing.Purchase;
import app.billing.PurchaseRecord;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayService {
    public static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4,
            DEVELOPER_ERROR = 5, ERROR = 6, ITEM_NOT_OWNED = 8, SERVICE_DISCONNECTED = -1;

    static final Map<String, PurchaseRecord> catalogue = new LinkedHashMap<>();
    static final List<Integer> availablePrograms = new ArrayList<>();
    static String countryCode = "";
    /** token -> purchase JSON of what the user owns. */
    static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    static final List<f_2> connected = new CopyOnWriteArrayList<>();
    static int nextOrder = 1;
    /** A test's setting: the next purchase flow is paid (the user buys) instead of cancelled. */
    public static volatile boolean payNextFlow;
    /** A test's setting: in the next flow that offers it, the user picks "alternative" (user choice) or "developer" billing. */
    public static volatile String nextChoice;

    static {
        try (InputStream in = PlayService.class.getResourceAsStream("/h3/play-catalog.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONObject data = new JSONObject(out.toString("UTF-8"));
                countryCode = data.optString("countryCode");
                JSONArray programs = data.optJSONArray("availablePrograms");
                for (int i = 0; programs != null && i < programs.length(); i++) {
                    availablePrograms.add(programs.getInt(i));
                }
                JSONArray products = data.getJSONArray("products");
                for (int i = 0; i < products.length(); i++) {
                    PurchaseRecord details = new PurchaseRecord(products.getJSONObject(i));
                    catalogue.put(details.productId + "/" + details.productType, details);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad Play catalogue: " + e.getMessage(), e);
        }
    }

    private PlayService() {
    }

    public static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }

    /** A test's call: the user now owns productId (bought, not yet acknowledged). Returns its token. */
    public static synchronized String addPurchase(String productId, String productType) {
        String token = "token-" + productId + "-" + nextOrder;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "GPA.0000-" + nextOrder++);
            json.put("packageName", "app");
            json.put("productId", productId);
            json.put("type", productType);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 1);
            json.put("purchaseToken", token);
            json.put("quantity", 1);
            json.put("autoRenewing", "subs".equals(productType));
            json.put("acknowledged", false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        owned.put(token, json);
        return token;
    }

    /** A test's call: the service connection of every client drops. */
    public static void disconnect() {
        for (f_2 client : connected) {
            client.dropConnection();
        }
    }

    /** The owned purchases whose JSON field key equals value. */
    static synchronized List<Purchase> purchases(String key, String value) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : owned.values()) {
            if (json.optString(key).equals(value)) {
                try {
                    list.add(new Purchase(json.toString(), ""));
                } catch (Exception ignored) {
                    // every stored entry is valid JSON
                }
            }
        }
        return list;
    }

    static synchronized int acknowledge(String token) {
        JSONObject json = token == null ? null : owned.get(token);
        if (json == null) {
            return ITEM_NOT_OWNED;
        }
        try {
            json.put("acknowledged", true);
        } catch (Exception ignored) {
            // put of a boolean does not fail
        }
        return OK;
    }

    static synchronized int consume(String token) {
        return token != null && owned.remove(token) != null ? OK : ITEM_NOT_OWNED;
    }
}
