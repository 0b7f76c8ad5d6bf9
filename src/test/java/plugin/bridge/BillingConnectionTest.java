/*
 * Checks that losing the billing connection fails the work in flight exactly once. A purchase
 * started from Dart ends in a single purchase-error event, and the client is cleared. An operation
 * tracked by the module fails on disconnect, ignores its later success, and leaves initConnection
 * able to connect again.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import app.billing3.ResumeHandler;
import billing.DartSide;
import h3.PlayService;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import outcome.ResultValues;
import zaltalin.support.IapModule;

/** The IAP module's connection to Play and the operations tied to it (PluginBridge kind 12). */
@RunWith(RobolectricTestRunner.class)
public class BillingConnectionTest {
    @Test
    public void dropFailsThePurchaseInFlightOnce() {
        DartSide dart = new DartSide(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(true, dart.call("initConnection", null));
        assertEquals(true, dart.plugin.iapModule.getBillingClient().isReady());
        dart.send("requestPurchase", DartSide.purchase("in-app", "coins_100"));
        // Runs only the launch task, so the disconnect comes before the purchase answer is
        // delivered.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the flow is launched; Play's answer is queued
        PlayService.disconnect();
        DartSide.idle();
        assertEquals(1, dart.events.size());
        assertEquals(true, dart.events.get(0).matches("purchase-error .*Billing service disconnected during purchase.*"));
        // After the drop the module keeps no client.
        assertEquals(null, dart.plugin.iapModule.getBillingClient());
    }

    @Test
    public void dropFailsTrackedOperationAndDropsItsLateCompletion() {
        DartSide dart = new DartSide(null);
        dart.call("initConnection", null);
        IapModule module = dart.plugin.iapModule;
        ResumeHandler[] held = new ResumeHandler[1];
        List<Object> outcome = new ArrayList<>();
        // runOnce suspends because the operation is captured in held and never resumed before the
        // disconnect.
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(),
                module.operations.runOnce(module.client, operation -> held[0] = (ResumeHandler) operation, DartSide.recorder(outcome)));
        PlayService.disconnect();
        // Resuming after the disconnect must not add a second outcome, which the size check
        // confirms.
        ResumeHandler.succeed(held[0], "late");
        assertEquals(1, outcome.size());
        assertEquals("Billing service disconnected during purchase", ResultValues.exceptionOrNull(outcome.get(0)).getMessage());
        assertEquals(true, dart.call("initConnection", null));
    }
}
