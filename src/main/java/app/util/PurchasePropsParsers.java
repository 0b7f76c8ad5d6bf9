/*
 * Builds IosPurchaseProps from a Dart map. A non-String sku gives null. A non-Number quantity or
 * non-String token becomes null, and quantity 2.5 becomes 2.
 */
package app.util;

import java.util.Map;
import zaltalin.support.IosPurchaseProps;

public final class PurchasePropsParsers {
    private PurchasePropsParsers() {
    }

    /** iOS purchase props; null when sku is missing. */
    public static IosPurchaseProps parseIosPurchaseProps(Map map) {
        Object sku = map.get("sku");
        if (!(sku instanceof String)) {
            return null;
        }
        Object quantity = map.get("quantity");
        Object token = map.get("appAccountToken");
        return new IosPurchaseProps((String) sku, quantity instanceof Number ? ((Number) quantity).intValue() : null,
                token instanceof String ? (String) token : null);
    }
}
