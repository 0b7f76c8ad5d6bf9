/*
 * Carries the tokens and product list from a user-choice billing pick and turns them into a map
 * for the caller.
 */
package zaltalin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The user picked the developer's billing in the user-choice dialog (also iap.UserChoiceBillingDetails). */
public class UserChoiceEvent {
    public final String externalTransactionToken;
    public final String originalExternalTransactionId;
    public final List<String> products;

    public UserChoiceEvent(String externalTransactionToken, String originalExternalTransactionId, List<String> products) {
        this.externalTransactionToken = externalTransactionToken;
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.products = products;
    }

    public Map<String, Object> toMap() {
        // LinkedHashMap keeps the three keys in insertion order, and null fields are stored as
        // null entries rather than left out.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("externalTransactionToken", externalTransactionToken);
        map.put("originalExternalTransactionId", originalExternalTransactionId);
        map.put("products", products);
        return map;
    }
}
