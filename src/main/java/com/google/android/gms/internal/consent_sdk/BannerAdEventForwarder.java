/*
 * Forwards a banner ad's impression, click and paid events to the plugin binding's ad manager,
 * tagged with the ad id given at construction.
 */
package com.google.android.gms.internal.consent_sdk;

import admob.AdRevenue;
import ads.AdsPlugin;
import ads.BannerAdHolder;
import app.ads.banner.AdEventCallback;

import plugin.bridge.PluginBridge;

/** Banner ad events from the SDK, passed on to Dart through the ad manager. */
public final class BannerAdEventForwarder implements AdEventCallback {
    public final int adId;
    public final AdsPlugin binding;
    public final BannerAdHolder holder;

    public BannerAdEventForwarder(int adId, AdsPlugin binding, BannerAdHolder holder) {
        this.adId = adId;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void onAdImpression() {
        binding.manager.sendAdImpression(adId);
    }

    @Override
    public void onAdClicked() {
        binding.manager.sendAdClicked(adId);
    }

    /**
     * Unlike the other two events, the paid event is keyed by the holder rather than the id, and
     * the revenue is first converted by PluginBridge.mapPriority.
     */
    @Override
    public void onAdPaid(AdRevenue value) {
        binding.manager.sendPaidEvent(holder, PluginBridge.mapPriority(value));
    }
}
