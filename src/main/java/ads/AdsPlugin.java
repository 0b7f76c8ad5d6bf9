/*
 * Connects Dart to the ad SDK over one method channel, which carries Dart's calls into the handler
 * set in the constructor and, through manager, carries ad events back. A load call builds a holder
 * that registers itself under its ad id and starts loading. Dart gets success at once, and the
 * load outcome arrives later as an event. showAdWithoutView and the ad widget factory then look
 * holders up by id in manager.secondary.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import ads_mobile_sdk.gt0;
import app.ads.banner.AdSize;
import app.ads.banner.BannerRequestBuilder;
import channel.CallChannel;
import channel.Messenger;
import channels.BinaryCallCodec;
import io.flutter.plugin.platform.g_2;
import io.flutter.plugin.platform.q_2;

import plugin.bridge.PluginBridge;

/**
 * The ads plugin binding: the ad instance manager (PluginBridge kind 3) that sends "onAdEvent" to Dart, the
 * current activity, and the Dart calls that start the SDK, load banners, full-screen and native ads, and show ads.
 */
public final class AdsPlugin {
    /**
     * Also the prefix of the ad widget's view type, CHANNEL + "/ad_widget".
     */
    public static final String CHANNEL = "plugins.flutter.io/google_mobile_ads";

    public final PluginBridge manager;
    public final Context context;
    /**
     * Null until assigned from outside; banners then fall back to context.
     */
    public Activity activity;

    public AdsPlugin(Messenger messenger, Context context) {
        this.context = context;
        // AdMessageCodec inside the call codec lets event arguments such as LoadError and
        // RewardEntry reach Dart as maps.
        CallChannel channel = new CallChannel(messenger, CHANNEL, new BinaryCallCodec(new AdMessageCodec()));
        this.manager = new PluginBridge(channel);
        channel.setHandler((call, result) -> {
            Map args = (Map) call.arguments;
            switch (call.method) {
                case "MobileAds#initialize":
                    gt0.initialize(context);
                    result.success(null);
                    break;
                // Each size entry is a two-element list of Integers, so [[320, 50], [300, 250]]
                // gives two AdSize values in that order.
                case "loadBannerAd": {
                    // args: adId, adUnitId, sizes (list of [width, height])
                    ArrayList<AdSize> sizes = new ArrayList<>();
                    for (Object size : (Iterable) args.get("sizes")) {
                        sizes.add(new AdSize((Integer) ((java.util.List) size).get(0), (Integer) ((java.util.List) size).get(1)));
                    }
                    int adId = (Integer) args.get("adId");
                    new BannerAdHolder(adId, this, new BannerRequestBuilder((String) args.get("adUnitId"), sizes).build(),
                            new BannerContainer(activity != null ? activity : context)).load();
                    result.success(null);
                    break;
                }
                // All four share one path; FullScreenAdHolder.load picks the SDK call from the
                // method name.
                case "loadAppOpenAd":
                case "loadRewardedAd":
                case "loadRewardedInterstitialAd":
                case "loadNativeAd":
                    // args: adId, adUnitId
                    new FullScreenAdHolder((Integer) args.get("adId"), manager).load(call.method, (String) args.get("adUnitId"));
                    result.success(null);
                    break;
                case "showAdWithoutView": {
                    Object ad = ((java.util.HashMap) manager.secondary).get(args.get("adId"));
                    // Fails with AdShowError when the id maps to no full-screen holder or its ad
                    // has not loaded, since ad is set only in onAdLoaded.
                    if (!(ad instanceof FullScreenAdHolder) || ((FullScreenAdHolder) ad).ad == null) {
                        result.error("AdShowError", "Ad failed to show.", null);
                        break;
                    }
                    ((FullScreenAdHolder) ad).ad.show(activity, (FullScreenAdHolder) ad);
                    result.success(null);
                    break;
                }
                default:
                    result.notImplemented();
            }
        });
    }

    /** Registers the ad widget's view type: its creation params are the id of a loaded banner, whose view it shows. */
    public void registerViewFactory(q_2 platformViews) {
        platformViews.a.b.put(CHANNEL + "/ad_widget", new ViewFactory() {
            @Override
            public g_2 create(Context context, Object adId) {
                // The creation params are the ad id; the factory throws rather than show an empty
                // view when that banner is not loaded.
                Object ad = ((Map) manager.secondary).get(adId);
                if (!(ad instanceof BannerAdHolder) || ((BannerAdHolder) ad).bannerView == null) {
                    throw new IllegalStateException("No loaded banner ad with id: " + adId);
                }
                return () -> ((BannerAdHolder) ad).container.view;
            }
        });
    }
}
