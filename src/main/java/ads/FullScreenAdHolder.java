/*
 * Acts as both the load callback and the event listener for one ad. load registers the holder with
 * manager and starts the SDK load, and onAdLoaded keeps the ad and subscribes this holder to its
 * events. Each later callback forwards to a manager send method tagged with adId. The ad field
 * stays null until a load succeeds.
 */
package ads;

import admob.AdRevenue;
import adsdk.AdFailure;
import ads_mobile_sdk.LoadedAd;
import app.flags.FlagSupplier;
import callbacks.AppOpenLoadCallback;
import callbacks.RewardedInterstitialLoadCallback;
import callbacks.RewardedLoadCallback;
import common.AdEventListener;
import loaders.NativeLoadCallback;
import options.NativeOptions;

import plugin.bridge.PluginBridge;

/** An app-open, rewarded, rewarded-interstitial or native ad tracked for Dart: its load result and events go to the manager. */
public final class FullScreenAdHolder extends AdUnit implements AppOpenLoadCallback, RewardedLoadCallback,
        RewardedInterstitialLoadCallback, NativeLoadCallback, AdEventListener, LoadedAd.RewardListener {
    public final PluginBridge manager;
    /**
     * Null until onAdLoaded; a failed load leaves it null, and showAdWithoutView refuses to show
     * while it is.
     */
    public LoadedAd ad;

    public FullScreenAdHolder(int adId, PluginBridge manager) {
        super(adId);
        this.manager = manager;
    }

    /** Registers the ad, then loads it through the SDK call for the Dart method ("loadAppOpenAd", ...). */
    public void load(String method, String adUnitId) {
        manager.putAd(this, adId);
        switch (method) {
            case "loadAppOpenAd":
                FlagSupplier.loadAppOpenAd(new AdRequest(adUnitId), this);
                break;
            case "loadRewardedAd":
                FlagSupplier.loadRewardedAd(new AdRequest(adUnitId), this);
                break;
            case "loadRewardedInterstitialAd":
                FlagSupplier.loadRewardedInterstitialAd(new AdRequest(adUnitId), this);
                break;
            // Any method other than the three above loads a native ad with default NativeOptions;
            // AdsPlugin sends only loadNativeAd here.
            default:
                FlagSupplier.loadNativeAd(adUnitId, this, new NativeOptions());
        }
    }

    @Override
    public void onAdLoaded(Object loaded) {
        ad = (LoadedAd) loaded;
        // The event callback is set before Dart hears of the load, so impressions, clicks and
        // dismissals from then on reach manager.
        ad.setAdEventCallback(this);
        manager.sendAdLoaded(adId, ad.getResponseInfo());
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        manager.sendAdFailedToLoad(adId, error);
    }

    @Override
    public void onAdImpression() {
        manager.sendAdImpression(adId);
    }

    @Override
    public void onAdClicked() {
        manager.sendAdClicked(adId);
    }

    @Override
    public void onAdPaid(AdRevenue value) {
        manager.sendPaidEvent(this, PluginBridge.mapPriority(value));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.sendAdShowed(adId);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.sendAdDismissed(adId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdFailure error) {
        manager.sendAdFailedToShow(adId, error);
    }

    @Override
    public void onUserEarnedReward(int amount, String type) {
        // RewardEntry is what AdMessageCodec writes as an amount and type map.
        manager.sendRewardEarned(adId, new RewardEntry(amount, type));
    }
}
