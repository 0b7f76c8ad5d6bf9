/*
 * Runs the ads plugin against an activity and an in-process messenger whose Dart side records the
 * arguments of each outgoing call. Calls are encoded with the binary codec, and the main looper is
 * idled by hand, so queued work finishes at known points before each check.
 */
package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdsPlugin;
import ads.BannerAdHolder;
import ads_mobile_sdk.gt0;
import android.app.Activity;
import android.os.Looper;
import app.multiplexed.MultiCaseSuspendLambda;
import channels.BinaryCallCodec;
import core.CallData;
import engine.EngineMessenger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {

    /** Dart loads a banner; it is shown, moved to another BannerAdView (detached from its parent), and rendered. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerIsBuiltLoadedShownAndRendered() {
        // A null ad unit ID is refused when the request is built.
        assertEquals("Ad unit ID cannot be null.", assertThrows(IllegalArgumentException.class,
                () -> new BannerRequestBuilder(null, AdSize.BANNER).build()).getMessage());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EngineMessenger messenger = new EngineMessenger();
        AdsPlugin plugin = new AdsPlugin(messenger, activity);
        plugin.activity = activity;
        Map<String, Object> load = new HashMap<>();
        load.put("adId", 1);
        load.put("adUnitId", "unit/banner");
        load.put("sizes", Collections.singletonList(Arrays.asList(320, 50)));
        List<Object> events = new ArrayList<>();
        // Only the decoded arguments are kept, so events are indexed by send order.
        messenger.dart = (channel, message, reply) -> events.add(BinaryCallCodec.instance.decodeMethodCall(message).arguments);
        for (CallData call : new CallData[] {new CallData("MobileAds#initialize", null), new CallData("loadBannerAd", load),
                new CallData("loadBannerAd", Map.of("adId", 2, "adUnitId", "unit/none", "sizes", List.of(List.of(320, 50))))}) {
            messenger.sendFromDart(AdsPlugin.CHANNEL, BinaryCallCodec.instance.encodeMethodCall(call), reply -> { });
        }
        // Idling runs whatever the calls above queued on the main looper before any event is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load reaches Dart.
        Map<?, ?> error = (Map<?, ?>) ((Map<?, ?>) events.get(1)).get("loadAdError");
        assertEquals(List.of(3, "No fill."), List.of(error.get("code"), error.get("message")));
        // The holder of ad 1 is fetched from the manager's map by its ad id; its banner view
        // starts out inside the holder's container.
        BannerAdHolder holder = (BannerAdHolder) ((Map) plugin.manager.secondary).get(1);
        BannerAd banner = holder.bannerView;
        assertSame(holder.container.view, banner.getView(activity).getParent());

        BannerAdView view = new BannerAdView(activity);
        view.adSize = banner.getAdSize();
        view.updateMinimumSize();
        // At the xhdpi density configured above one dp is two pixels, so the 320 by 50 dp banner
        // needs a 640 by 100 pixel minimum.
        assertEquals(640, view.getMinimumWidth());
        assertEquals(100, view.getMinimumHeight());
        // Running this body directly performs the handoff: the checks below show the banner view
        // moved into view, the old container emptied, the minimum size reset to 0 and a warning
        // about the old parent logged.
        new MultiCaseSuspendLambda(view, banner, null, 2).invokeSuspend(Unit.INSTANCE);
        assertSame(view, banner.getView(activity).getParent());
        assertEquals(0, holder.container.view.getChildCount());
        assertEquals(0, view.getMinimumWidth());
        assertEquals(0, view.getMinimumHeight());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(
                "Banner view provided from Stand-in Network already has a parent view. Removing its old parent.")));

        // A one-element array lets the lambda count its calls; one render runs once the looper
        // idles.
        int[] rendered = {0};
        view.adRenderer = () -> rendered[0]++;
        view.startRendering();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rendered[0]);
        // After gt0.stop(), startRendering throws at once instead of queueing a render.
        gt0.stop();
        assertEquals("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.",
                assertThrows(IllegalStateException.class, view::startRendering).getMessage());
    }
}
