/*
 * Turns a loosely typed map into iOS subscription props, keeping only values of the expected
 * types.
 */
package parsing;

import java.util.Map;
import zaltalin.support.IosSubscriptionProps;

public final class SubscriptionPropsParsers {
    private SubscriptionPropsParsers() {
    }

    /** iOS subscription props; null when sku is missing. */
    public static IosSubscriptionProps parseIosSubscriptionProps(Map map) {
        Object sku = map.get("sku");
        if (!(sku instanceof String)) {
            return null;
        }
        // A quantity that is missing or not a Number becomes null rather than failing, and a
        // Double such as 2.7 is cut to 2 by intValue.
        Object quantity = map.get("quantity");
        Object token = map.get("appAccountToken");
        return new IosSubscriptionProps((String) sku, quantity instanceof Number ? ((Number) quantity).intValue() : null,
                token instanceof String ? (String) token : null);
    }
}
