// Stand-in for the Google Mobile Ads SDK BannerAd.load (GMA SDK, not on Maven Central).
package banners;

import ads_mobile_sdk.AdLoader;
import ads_mobile_sdk.LoadTask;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.uc1;
import adload.AdLoadListener;
import common.BaseRequest;

public final class BannerLoader {
    private BannerLoader() {
    }

    /** Loads a banner (BannerRequest or SimpleRequest); the listener gets a LoadedBanner or a LoadError. */
    public static void load(BaseRequest request, AdLoadListener listener) {
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        }
        fb0 sdk = (fb0) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.");
        ((uc1) sdk.T2.get()).a(new LoadTask(new AdLoader(sdk, request, dr2.BANNER), listener));
    }
}
