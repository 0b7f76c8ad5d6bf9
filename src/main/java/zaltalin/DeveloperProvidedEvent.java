package zaltalin;

import java.util.LinkedHashMap;
import java.util.Map;

/** Play handed the purchase to the developer's own billing (also iap.DeveloperBillingDetails). */
public class DeveloperProvidedEvent {
    public final String externalTransactionToken;

    public DeveloperProvidedEvent(String externalTransactionToken) {
        this.externalTransactionToken = externalTransactionToken;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("externalTransactionToken", externalTransactionToken);
        return map;
    }
}
