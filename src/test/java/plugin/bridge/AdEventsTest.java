/*
 * Drives the ads plugin through its binary method channel as Dart would, records every call the
 * plugin makes back to Dart, and checks the ordered list of ad events for a banner, a rewarded ad
 * and an app-open ad that fails to load. Loading, clicking, showing twice and dismissing each turn
 * into events that carry the ad id. It ends by checking that revenue precision reaches Dart
 * numbered by enum order.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import admob.AdRevenue;
import ads.AdsPlugin;
import ads.BannerAdHolder;
import ads.FullScreenAdHolder;
import android.app.Activity;
import android.os.Looper;
import channel.CallError;
import channels.BinaryCallCodec;
import core.CallData;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    private final EngineMessenger messenger = new EngineMessenger();

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws on the missing last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Dart calls the ads plugin; the decoded reply, or the error message. */
    private Object dart(String method, Object args) {
        ByteBuffer[] reply = new ByteBuffer[1];
        // The reply is read right after the send returns, so only an answer given during
        // sendFromDart is seen here.
        messenger.sendFromDart(AdsPlugin.CHANNEL, BinaryCallCodec.instance.encodeMethodCall(new CallData(method, args)), r -> reply[0] = r);
        try {
            return BinaryCallCodec.instance.decodeEnvelope(reply[0]);
        } catch (CallError e) {
            // Error replies come back as their message, so tests can compare them with plain
            // strings.
            return e.getMessage();
        }
    }

    /** Ads registered by id from Dart; every SDK event reaches Dart as "onAdEvent" with the send* keys. */
    @Test
    public void adEventsReachDart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsPlugin plugin = new AdsPlugin(messenger, activity);
        plugin.activity = activity;
        List<Object> events = new ArrayList<>();
        // Replaces the Dart end: each outgoing call is decoded, onAdEvent arguments are kept, any
        // other call is kept by its method name, and each one gets a null reply.
        messenger.dart = (channel, message, reply) -> {
            CallData call = BinaryCallCodec.instance.decodeMethodCall(message);
            events.add(call.method.equals("onAdEvent") ? call.arguments : call.method);
            reply.reply(null);
        };
        dart("MobileAds#initialize", null);
        dart("loadBannerAd", map("adId", 1, "adUnitId", "unit/banner", "sizes", Collections.singletonList(Arrays.asList(320, 50))));
        // An id already in use is refused, so the rewarded ad is then loaded under id 2.
        assertEquals("Ad for following adId already exists: 1", dart("loadRewardedAd", map("adId", 1, "adUnitId", "unit/rewarded")));
        dart("loadRewardedAd", map("adId", 2, "adUnitId", "unit/rewarded"));
        dart("loadAppOpenAd", map("adId", 3, "adUnitId", "unit/none"));
        // Running the main looper delivers the load results queued by the three loads.
        shadowOf(Looper.getMainLooper()).idle();
        // The platform view system attaches the banner's view; the user taps it.
        BannerAdHolder banner = (BannerAdHolder) ((Map) plugin.manager.secondary).get(1);
        activity.setContentView(banner.container.view);
        banner.bannerView.getView(activity).performClick();
        dart("showAdWithoutView", map("adId", 2));
        // Showing id 2 a second time still replies null, but it adds an
        // onFailedToShowFullScreenContent event saying the ad was already shown.
        assertEquals(null, dart("showAdWithoutView", map("adId", 2)));
        ((FullScreenAdHolder) ((Map) plugin.manager.secondary).get(2)).ad.dismiss();
        // Delivers the dismissal event queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Object info1 = map("responseId", "response-1", "adSourceName", "Stand-in Network");
        Object info2 = map("responseId", "response-2", "adSourceName", "Stand-in Network");
        // Ad 3 fails with code 3 and no response info, and paid events carry their micros as a
        // long with precision 3.
        assertEquals(Arrays.asList(
                map("adId", 1, "eventName", "onAdLoaded", "responseInfo", info1),
                map("adId", 2, "eventName", "onAdLoaded", "responseInfo", info2),
                map("adId", 3, "eventName", "onAdFailedToLoad", "loadAdError",
                        map("code", 3, "domain", "com.google.android.gms.ads", "message", "No fill.", "responseInfo", null)),
                map("adId", 1, "eventName", "onAdImpression"),
                map("adId", 1, "eventName", "onPaidEvent", "valueMicros", 1200L, "precision", 3, "currencyCode", "USD"),
                map("adId", 1, "eventName", "onAdClicked"),
                map("adId", 2, "eventName", "onAdShowedFullScreenContent"),
                map("adId", 2, "eventName", "onAdImpression"),
                map("adId", 2, "eventName", "onPaidEvent", "valueMicros", 15000L, "precision", 3, "currencyCode", "USD"),
                map("adId", 2, "eventName", "onRewardedAdUserEarnedReward", "rewardItem", map("amount", 10, "type", "coins")),
                map("adId", 2, "eventName", "onFailedToShowFullScreenContent", "error",
                        map("code", 1, "domain", "com.google.android.gms.ads", "message", "The ad has already been shown.")),
                map("adId", 2, "eventName", "onAdDismissedFullScreenContent")), events);
        // Dart's precision: 0 unknown, 1 estimated, 2 publisher provided, 3 precise.
        for (AdRevenue.Precision precision : AdRevenue.Precision.values()) {
            // Each enum's ordinal must equal the precision value sent to Dart, so reordering the
            // enum would change what Dart receives.
            assertEquals(precision.ordinal(), PluginBridge.mapPriority(new AdRevenue(precision, "USD", 1)).precision);
        }
    }
}
