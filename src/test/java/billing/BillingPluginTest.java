/*
 * Drives the billing plugin through its method channel as the Dart side would, using DartSide,
 * which attaches a BillingPlugin to an engine messenger and records each call the plugin makes
 * back to Dart. A call yields a value, a CallError that DartSide.code renders as "code: message
 * (details)", or the engine's not-implemented marker, and the main looper is idled after each
 * call. Most tests send initConnection first, since before it several calls fail as not ready;
 * PlayService is a static fake whose fields and helpers, such as nextChoice, payNextFlow and
 * addPurchase, steer the next billing result. Other tests count IapModule's listener lists by
 * reflection and exercise the enum parsers and the reply wrapper directly.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Looper;
import app.billing.AdSizeUtils;
import app.billing3.ResumeOnce;
import app.compat.AppBridge;
import h3.PlayService;
import iap.PurchaseErrorCode;
import iap.PurchaseErrorInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import replies.Reply;
import zaltalin.support.BillingProgram;
import zaltalin.support.IapModule;
import zaltalin.support.ExternalLinkType;
import zaltalin.support.AndroidPurchase;
import zaltalin.support.PurchaseState;

/** The plugin's own calls: finish transaction, billing programs, events and one-shot waits, replies. */
@RunWith(RobolectricTestRunner.class)
public class BillingPluginTest {
    /**
     * Builds an activity through its full setup lifecycle, for calls that need one attached to the
     * plugin.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Acknowledge / consume (BillingQueryCoroutine, BillingTask kind 3). */
    @Test
    public void acknowledgeAndConsume() {
        DartSide dart = new DartSide(null);
        // Before initConnection, acknowledging fails with the client-not-ready service error even
        // when a token is given.
        assertEquals("service-error: Billing error (Billing client not ready)", DartSide.code(dart.call("acknowledgePurchaseAndroid", Map.of("purchaseToken", "t"))));
        dart.call("initConnection", null);
        // addPurchase registers an owned purchase in the fake service and returns its token, which
        // the following calls act on.
        String token = PlayService.addPurchase("coins_100", "inapp");
        assertEquals("{\"responseCode\":0}", dart.call("acknowledgePurchaseAndroid", Map.of("purchaseToken", token)));
        assertEquals("{\"responseCode\":0,\"purchaseToken\":\"" + token + "\"}", dart.call("consumePurchaseAndroid", Map.of("purchaseToken", token)));
        // After a successful consume, consuming the same token again reports Item not owned.
        assertEquals("service-error: Billing error (Item not owned)", DartSide.code(dart.call("consumePurchaseAndroid", Map.of("purchaseToken", token))));
        // A token of a single space counts as missing.
        assertEquals("service-error: Billing error (Missing purchase token on purchase)",
                DartSide.code(dart.call("acknowledgePurchaseAndroid", Map.of("purchaseToken", " "))));
        // Clearing the module field makes the next call fail as not-prepared rather than with a
        // service error.
        dart.plugin.iapModule = null;
        assertEquals("not-prepared: Billing client not ready (IAP module not initialized.)",
                DartSide.code(dart.call("consumePurchaseAndroid", Map.of("purchaseToken", "t"))));
    }

    /** Each enum parser takes PascalCase, kebab-case and UPPER_SNAKE_CASE and refuses anything else. */
    @Test
    public void parsersTakeThreeSpellingsAndRefuseOthers() {
        parses(AppBridge::parseBillingProgram, BillingProgram.values(), "BillingProgramAndroid");
        parses(BillingProgram::parse, BillingProgram.values(), "BillingProgramAndroid");
        parses(AppBridge::parseExternalLinkLaunchMode, zaltalin.support.ExternalLinkLaunchMode.values(), "ExternalLinkLaunchModeAndroid");
        parses(ExternalLinkType::parse, ExternalLinkType.values(), "ExternalLinkTypeAndroid");
        parses(AppBridge::parseDeveloperBillingType, zaltalin.support.DeveloperBillingType.values(), "DeveloperBillingTypeAndroid");
        parses(AppBridge::parseImageLayout, zaltalin.support.BillingImageLayout.values(), "BillingChoiceImageLayoutAndroid");
        parses(AppBridge::parseIapStore, zaltalin.support.IapStore.values(), "IapStore");
        parses(AppBridge::parsePurchaseState, zaltalin.support.IapkitPurchaseState.values(), "IapkitPurchaseState");
        parses(AppBridge::parseBillingPlanType, zaltalin.support.SubscriptionBillingPlanType.values(), "SubscriptionBillingPlanTypeIOS");
    }

    /**
     * For each enum constant, builds three spellings from its name, checks that each parses back
     * to that constant, then checks that an unknown value throws IllegalArgumentException whose
     * message names the type passed as name; for example, ExternalOffer is tried as ExternalOffer,
     * external-offer and EXTERNAL_OFFER.
     */
    private static void parses(Function<String, Object> parser, Enum<?>[] values, String name) {
        for (Enum<?> value : values) {
            // The regex puts an underscore between a lower-case letter and the capital after it,
            // so ExternalOffer becomes External_Offer and then EXTERNAL_OFFER; runs of capitals or
            // digits get no separator.
            String snake = value.name().replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase();
            for (String spelling : new String[] {value.name(), snake.toLowerCase().replace('_', '-'), snake}) {
                assertEquals(spelling, value, parser.apply(spelling));
            }
        }
        try {
            // Lower-case with underscores is none of the three accepted forms, so even
            // BillingProgram, which has ExternalOffer, must refuse it.
            parser.apply("external_offer");
            // Reached only when the parser returns instead of throwing.
            fail(name);
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown " + name + " value: external_offer", e.getMessage());
        }
    }

    /** Availability, reporting details, external link (module, activity, linkUri checked in order), information dialog, program set. */
    @Test
    public void billingPrograms() {
        DartSide dart = new DartSide(null);
        dart.call("initConnection", null);
        // The upper snake case name is accepted and echoed back in kebab-case with both flags true
        // from the fake service, while user-choice-billing reports both false.
        assertEquals("{\"billingProgram\":\"external-offer\",\"isAvailable\":true,\"isExternalLinkAvailable\":true}",
                dart.call("isBillingProgramAvailableAndroid", Map.of("billingProgram", "EXTERNAL_OFFER")));
        assertEquals("{\"billingProgram\":\"user-choice-billing\",\"isAvailable\":false,\"isExternalLinkAvailable\":false}",
                dart.call("isBillingProgramAvailableAndroid", Map.of("billingProgram", "user-choice-billing")));
        assertEquals("{\"billingProgram\":\"external-offer\",\"externalTransactionToken\":\"external-token-3-2\"}",
                dart.call("createBillingProgramReportingDetailsAndroid", Map.of("billingProgram", "external-offer", "developerBillingType", "external-link")));
        // The reporting details request also succeeds without developerBillingType, here for
        // billing-choice.
        assertEquals("{\"billingProgram\":\"billing-choice\",\"externalTransactionToken\":\"external-token-6-1\"}",
                dart.call("createBillingProgramReportingDetailsAndroid", Map.of("billingProgram", "billing-choice")));

        // A mutable map, so that the missing fields can be added one at a time while each failure
        // shows the next check in turn.
        Map<String, Object> link = new HashMap<>(Map.of("billingProgram", "external-offer", "launchMode", "caller-will-launch-link"));
        assertEquals("service-error: Billing error (Activity not available)", DartSide.code(dart.call("launchExternalLinkAndroid", link)));
        dart.plugin.onAttachedToActivity(activity());
        assertEquals("developer-error: linkUri is required for launchExternalLinkAndroid", DartSide.code(dart.call("launchExternalLinkAndroid", link)));
        link.put("linkUri", "https://example.com/offer");
        assertEquals("service-error: Billing error (Cannot launch with UNSPECIFIED link type)", DartSide.code(dart.call("launchExternalLinkAndroid", link)));
        link.put("linkType", "link-to-app-download");
        // With activity, linkUri and link type all present, the launch returns true.
        assertEquals(true, dart.call("launchExternalLinkAndroid", link));

        // The information dialog accepts unspecified but refuses external-offer with a developer
        // error naming BILLING_CHOICE.
        assertEquals(true, dart.call("showBillingProgramInformationDialogAndroid", Map.of("billingProgram", "unspecified")));
        assertEquals("developer-error: showBillingProgramInformationDialog only supports BILLING_CHOICE",
                DartSide.code(dart.call("showBillingProgramInformationDialogAndroid", Map.of("billingProgram", "external-offer"))));
        dart.plugin.iapModule = null;
        assertEquals("not-prepared: Billing client not ready (IAP module not initialized.)", DartSide.code(dart.call("launchExternalLinkAndroid", link)));

        // collectSpecifiedValues drops Unspecified from the set and appends the extra value, so
        // ExternalOffer comes before BillingChoice; given only Unspecified and a null extra, it
        // yields nothing.
        assertEquals(List.of(BillingProgram.ExternalOffer, BillingProgram.BillingChoice), List.copyOf(
                AdSizeUtils.collectSpecifiedValues(Set.of(BillingProgram.Unspecified, BillingProgram.ExternalOffer), BillingProgram.BillingChoice)));
        assertEquals(0, AdSizeUtils.collectSpecifiedValues(Set.of(BillingProgram.Unspecified), null).size());
    }

    /** The five events reach Dart as JSON (billing/*Listener, PurchaseEventSender, MultiCaseSuspendLambda 6-8). */
    @Test
    public void fiveEventsReachDartAsJson() {
        DartSide dart = new DartSide(activity());
        dart.call("initConnection", null);
        // One purchase goes through both the update and billing-issue listeners, so both events
        // carry the same JSON below; the 1000.0 argument appears there as transactionDate 1000.
        AndroidPurchase purchase = new AndroidPurchase("premium", List.of("premium"), "tok-1", PurchaseState.Purchased, true, false,
                "monthly", 1000.0, "GPA.1", "subs", null);
        new PurchaseUpdatedListener(dart.plugin).onPurchaseUpdated(purchase);
        new SubscriptionBillingIssueListener(dart.plugin).onSubscriptionBillingIssue(purchase);
        new PurchaseErrorListener(dart.plugin).onPurchaseError(new iap.PurchaseError("user-cancelled", "User canceled", "coins_100"));
        // The user picks alternative billing, then the developer's billing, in Play's purchase screen.
        PlayService.nextChoice = "alternative";
        // With useAlternativeBilling true and nextChoice set to alternative, the user-choice event
        // carries the external token and the products; the next request names a developer billing
        // option and yields the developer-provided event.
        dart.call("requestPurchase", Map.of("useAlternativeBilling", true, "requestPurchase", Map.of("android", Map.of("skus", List.of("coins_100")))));
        PlayService.nextChoice = "developer";
        dart.call("requestPurchase", Map.of("requestPurchase", Map.of("android", Map.of("skus", List.of("coins_100"),
                "developerBillingOption", Map.of("billingProgram", "external-payments", "linkUri", "https://example.com/pay")))));
        String json = "{\"id\":\"GPA.1\",\"productId\":\"premium\",\"ids\":[\"premium\"],\"purchaseToken\":\"tok-1\",\"purchaseState\":\"purchased\","
                + "\"transactionDate\":1000,\"transactionId\":\"GPA.1\",\"isAutoRenewing\":true,\"isAcknowledgedAndroid\":false,"
                + "\"currentPlanId\":\"monthly\",\"productType\":\"subs\",\"platform\":\"android\",\"store\":\"google\"}";
        // Events are recorded in arrival order, so this list also pins that the three listener
        // calls reach Dart before the two purchase flows.
        assertEquals(List.of("purchase-updated " + json, "subscription-billing-issue " + json,
                "purchase-error {\"code\":\"user-cancelled\",\"message\":\"User canceled\",\"productId\":\"coins_100\"}",
                "user-choice-billing-android {\"externalTransactionToken\":\"external-alternative-coins_100\",\"originalExternalTransactionId\":null,"
                        + "\"products\":[\"coins_100\"]}",
                "developer-provided-billing-android {\"externalTransactionToken\":\"external-developer-coins_100\"}"), dart.events);
    }

    /** One-shot waits (app/billing3 *Listener + ResumeOnce) are resumed once and unregistered, also when cancelled. */
    @Test
    public void oneShotWaitsResumeOnceAndUnregister() throws Exception {
        DartSide dart = new DartSide(activity());
        dart.call("initConnection", null);
        IapModule module = dart.plugin.iapModule;
        List<Object> got = new ArrayList<>();
        // awaitEvent returns the coroutine-suspended marker instead of a result; after this wait
        // and the next, the module holds two error listeners.
        assertEquals(IntrinsicsKt.getCOROUTINE_SUSPENDED(), module.awaitEvent(1, DartSide.recorder(got)));
        module.awaitEvent(0, DartSide.recorder(got));
        assertEquals(2, listeners(module, "errorListeners").size());
        // Two requests fail as user-cancelled, yet got keeps one result and the error list drops
        // to one: the waiter resumes once and then unregisters.
        dart.call("requestPurchase", DartSide.purchase("in-app", "coins_100"));
        dart.call("requestPurchase", DartSide.purchase("in-app", "coins_100"));
        assertEquals(PurchaseErrorCode.UserCancelled, ((PurchaseErrorInfo) got.get(0)).code);
        assertEquals(1, got.size());
        assertEquals(1, listeners(module, "errorListeners").size());

        // payNextFlow makes the next flow succeed, so the purchase reaches the waiting update
        // listener as the second result.
        PlayService.payNextFlow = true;
        dart.call("requestPurchase", DartSide.purchase("in-app", "coins_100"));
        assertEquals(2, got.size());
        assertEquals(1, listeners(module, "updateListeners").size());
        dart.call("consumePurchaseAndroid", Map.of("purchaseToken", ((AndroidPurchase) got.get(1)).purchaseToken));

        module.awaitEvent(3, DartSide.recorder(got));
        List<?> choices = listeners(module, "userChoiceListeners");
        ((ResumeOnce) ((app.billing3.UserChoiceBillingListener) choices.get(1)).resumer.element).continuation.cancel(null);
        assertEquals(1, listeners(module, "userChoiceListeners").size());
        assertEquals(3, got.size());
    }

    /**
     * Reads a private list field of IapModule by reflection, to count registered listeners.
     */
    private static List<?> listeners(IapModule module, String name) throws Exception {
        java.lang.reflect.Field field = zaltalin.support.IapModule.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<?>) field.get(module);
    }

    /** Plugin load (BillingTask 10, load connects first) and string query (BillingTask 9). */
    @Test
    public void loadConnectsAndStringQueryAnswers() throws Exception {
        DartSide dart = new DartSide(null);
        // Before initConnection getStorefront fails, but fetchProducts still answers with one
        // product, so loading connects first on its own.
        assertEquals("service-error: Billing error (Billing client not ready)", DartSide.code(dart.call("getStorefront", null)));
        assertEquals(1, new JSONArray((String) dart.call("fetchProducts", Map.of("skus", List.of("coins_100")))).length());
        assertEquals(true, dart.call("initConnection", null));
        assertEquals("US", dart.call("getStorefront", null));
        // An unknown method name comes back as the engine's not-implemented marker.
        assertEquals(engine.Dart.NOT_IMPLEMENTED, dart.call("noSuchMethod", null));
    }

    /** SafeResultCallback passes on only the first reply, on the main thread. */
    @Test
    public void onlyTheFirstReplyPassesOnTheMainThread() throws Exception {
        List<String> replies = new ArrayList<>();
        // The success handler tags each result with whether it ran on the main looper; error
        // replies record only their code.
        SafeResultCallback callback = new SafeResultCallback(new bb.ReplyAdapter(new Reply() {
            public void success(Object result) {
                replies.add(result + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
            }

            public void error(String code, String message, Object details) {
                replies.add(code);
            }

            public void notImplemented() {
                replies.add("not implemented");
            }
        }), null);
        // All four calls come from a worker thread, mixing value, error and not-implemented
        // replies, so the later ones must be dropped after the first.
        Thread worker = new Thread(() -> {
            callback.b("first");
            callback.d("service-error", "late", null);
            callback.c();
            callback.b("second");
        });
        worker.start();
        worker.join();
        // Joining the worker ensures all four calls have been made, so an empty list here shows
        // the reply is posted for later, not lost to a race.
        assertEquals(List.of(), replies);
        DartSide.idle();
        // Only the first value passes, and it runs on the main thread once the looper idles.
        assertEquals(List.of("first on main"), replies);
    }
}
