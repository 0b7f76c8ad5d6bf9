package ads;

import adload.AdLoadListener;
import app.ads.banner.BannerAd;
import app.ads.banner.BannerRequest;
import app.bridge.PlatformBridge;
import banners.BannerLoader;

/** A banner ad tracked for Dart: loads its request, keeps the loaded banner and shows it in the container. */
public final class BannerAdHolder extends AdUnit implements AdLoadListener {
    public final AdsPlugin binding;
    public final BannerRequest request;
    public final BannerContainer container;
    public BannerAd bannerView;
    private final PlatformBridge listener = new PlatformBridge(this, BANNER_LISTENER);

    public BannerAdHolder(int adId, AdsPlugin binding, BannerRequest request, BannerContainer container) {
        super(adId);
        this.binding = binding;
        this.request = request;
        this.container = container;
    }

    /** Registers the ad with the manager and loads it; the result reaches the PlatformBridge listener. */
    public void load() {
        binding.manager.putAd(this, adId);
        BannerLoader.load(request, this);
    }

    @Override
    public void onAdLoaded(Object ad) {
        listener.onAdLoaded(ad);
    }

    /** The listener clears the held banner; Dart gets the failure. */
    @Override
    public void onAdFailedToLoad(LoadError error) {
        listener.onAdFailedToLoad(error);
        binding.manager.sendAdFailedToLoad(adId, error);
    }

    public void notifyLoaded() {
        binding.manager.sendAdLoaded(adId, bannerView.getResponseInfo());
    }

    /** PlatformBridge role number for the banner load listener (its variant is not read). */
    static final int BANNER_LISTENER = 31;
}
