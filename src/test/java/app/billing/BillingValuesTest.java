/*
 * Checks small billing values through their public results under Robolectric. A result receiver
 * records what the proxy activity passes on, package metadata toggles a flag, and JSON strings
 * feed the purchase and country parsers.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import activityresult.ActivityResultData;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import app.bridge.PlatformBridge;
import com.android.billingclient.api.ProxyBillingActivityV2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** External-offer result (PlatformBridge as ProxyBillingActivityV2's callback), billing-overrides flag, Purchase, BillingResult, CountryInfo. */
@RunWith(RobolectricTestRunner.class)
public class BillingValuesTest {
    @Test
    public void externalOfferResultReachesItsReceiver() {
        List<String> received = new ArrayList<>();
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).setup().get();
        // Records each result as its code and the INTERNAL_LOG_ERROR_REASON extra, or null when no
        // bundle arrives.
        activity.B = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                received.add(code + " " + (data == null ? null : data.getInt("INTERNAL_LOG_ERROR_REASON")));
            }
        };
        PlatformBridge callback = new PlatformBridge(activity, 0);
        // RESULT_OK (-1) with RESPONSE_CODE 0 gives "0 0"; RESULT_CANCELED (0) with RESPONSE_CODE
        // 1 gives code 1 with reason 134, and the activity then finishes.
        callback.onActivityResultReceived(new ActivityResultData(-1, new Intent().putExtra("RESPONSE_CODE", 0)));
        callback.onActivityResultReceived(new ActivityResultData(0, new Intent().putExtra("RESPONSE_CODE", 1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0 0", "1 134"), received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overridesFlagPurchaseAndResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flag comes from application metadata. It is false until the shadow package info
        // holds the key as true, and false for an argument that isn't a Context.
        assertEquals(false, new BillingComponents(app).isBillingOverridesTestingEnabled());
        Bundle metaData = new Bundle();
        metaData.putBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals(true, new BillingComponents(app).isBillingOverridesTestingEnabled());
        assertEquals(false, new BillingComponents("not a context").isBillingOverridesTestingEnabled());

        // A productIds array takes precedence over productId; with only productId, the list holds
        // that single id.
        Purchase purchase = new Purchase("{\"productIds\":[\"a\",\"b\"],\"productId\":\"c\"}", "sig");
        assertEquals(List.of("a", "b"), purchase.getProductIds());
        assertEquals(List.of("c"), new Purchase("{\"productId\":\"c\"}", "sig").getProductIds());

        // toString names known codes, such as 7 as ITEM_ALREADY_OWNED, and falls back to
        // RESPONSE_CODE_UNSPECIFIED for an unknown 99.
        BillingResult result = new BillingResult();
        result.responseCode = 7;
        result.debugMessage = "owned";
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: owned", result.toString());
        result.responseCode = 99;
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: owned", result.toString());
        assertEquals("DE", new CountryInfo("{\"countryCode\":\"DE\"}").countryCode);
    }
}
