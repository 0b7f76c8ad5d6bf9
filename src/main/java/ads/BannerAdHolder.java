package ads;

import app.ads.banner.BannerAd;
import app.ads.banner.BannerRequest;
import app.bridge.PlatformBridge;
import banners.BannerLoader;

/** A banner ad tracked for Dart: loads its request, keeps the loaded banner and shows it in the container. */
public final class BannerAdHolder extends AdUnit {
    public final AdsPlugin binding;
    public final BannerRequest request;
    public final BannerContainer container;
    public BannerAd bannerView;

    public BannerAdHolder(int adId, AdsPlugin binding, BannerRequest request, BannerContainer container) {
        super(adId);
        this.binding = binding;
        this.request = request;
        this.container = container;
    }

    /** Registers the ad with the manager and loads it; the result reaches the PlatformBridge listener. */
    public void load() {
        binding.manager.putAd(this, adId);
        BannerLoader.load(request, new PlatformBridge(this, BANNER_LISTENER));
    }

    public void notifyLoaded() {
        binding.manager.sendAdLoaded(adId, bannerView.getResponseInfo());
    }

    /** PlatformBridge role number for the banner load listener (its variant is not read). */
    static final int BANNER_LISTENER = 31;
}
