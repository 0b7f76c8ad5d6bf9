/*
 * Drives requestPurchase through DartSide on a Robolectric activity and checks what reaches the
 * Dart side, either as a call's return value or as strings collected in dart.events.
 * flowOutcomesReachDart relies on the static PlayService.payNextFlow. The first purchase runs with
 * the flag unset and must end in a user-cancelled purchase-error event. The second runs after the
 * flag is set and must end in a purchase-updated event. badPropsAreRefused sends malformed request
 * maps and expects each one back as a service-error code, with no event emitted. Both tests call
 * initConnection before any purchase call.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import billing.DartSide;
import h3.PlayService;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** requestPurchase through parseRequestProps, parseBillingFlowParams and startPurchaseFlow to Play's flow. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    @Test
    public void flowOutcomesReachDart() {
        DartSide dart = new DartSide(Robolectric.buildActivity(Activity.class).setup().get());
        dart.call("initConnection", null);
        // requestPurchase returns null even when the flow fails; the outcome arrives only as an
        // event, here at index 0.
        assertNull(dart.call("requestPurchase", DartSide.purchase("in-app", "coins_100")));
        assertTrue(dart.events.toString(), dart.events.get(0).matches("purchase-error \\{.*\"code\":\"user-cancelled\".*"));

        // Setting the static flag makes the next flow pay instead of cancelling, as the
        // purchase-updated event expected at index 1 shows.
        PlayService.payNextFlow = true;
        assertNull(dart.call("requestPurchase", Map.of("type", "subs", "requestSubscription",
                Map.of("google", Map.of("skus", List.of("vip"), "subscriptionOffers", List.of(Map.of("sku", "vip", "offerToken", "vip-annual-token")))))));
        String updated = dart.events.get(1);
        assertTrue(updated, updated.matches("purchase-updated \\{.*\"productId\":\"vip\".*"));
        // The token is cut out of the event's JSON with a regex, so the consume call names the
        // same purchase that was just made.
        String token = updated.replaceAll(".*\"purchaseToken\":\"([^\"]+)\".*", "$1");
        dart.call("consumePurchaseAndroid", Map.of("purchaseToken", token));
        // Consuming adds no event, so the list still holds only the cancelled error and the
        // update.
        assertEquals(2, dart.events.size());
    }

    @Test
    public void badPropsAreRefused() {
        DartSide dart = new DartSide(Robolectric.buildActivity(Activity.class).setup().get());
        dart.call("initConnection", null);
        Map<String, Object> android = Map.of("skus", List.of("coins_100"));
        // Each map breaks one rule, and the expected message names the check that caught it,
        // starting with an unknown type name.
        assertEquals("service-error: Billing error (Unknown ProductQueryType value: bogus)",
                DartSide.code(dart.call("requestPurchase", Map.of("type", "bogus", "requestPurchase", Map.of("android", android)))));
        // Both keys are present, each with an empty map, and the pair is refused by the
        // exactly-one rule.
        assertEquals("service-error: Billing error (RequestPurchaseProps requires exactly one of requestPurchase or requestSubscription)",
                DartSide.code(dart.call("requestPurchase", Map.of("requestPurchase", Map.of(), "requestSubscription", Map.of()))));
        assertEquals("service-error: Billing error (type must be IN_APP when requestPurchase is provided)",
                DartSide.code(dart.call("requestPurchase", Map.of("type", "all", "requestPurchase", Map.of("android", android)))));
        // A developerBillingOption without a linkUri is refused even though the skus and type are
        // valid.
        assertEquals("service-error: Billing error (developerBillingOption requires linkUri)", DartSide.code(dart.call("requestPurchase", Map.of("requestPurchase",
                Map.of("android", Map.of("skus", List.of("coins_100"), "developerBillingOption", Map.of("billingProgram", "external-offer")))))));
        // No refusal produces an event: bad props fail the call itself and never reach the
        // purchase flow.
        assertEquals(List.of(), dart.events);
    }
}
