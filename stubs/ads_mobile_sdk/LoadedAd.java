// Stand-in for the Google Mobile Ads SDK full-screen and native ad objects (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.app.Activity;

import admob.AdRevenue;
import admob.ResponseDetails;
import adsdk.AdFailure;
import common.Ad;
import common.AdEventListener;

/** An app-open, rewarded, rewarded-interstitial or native ad; creative is its content (native headline). */
public final class LoadedAd implements Ad {
    public final dr2 format;
    public final String creative;
    private final ResponseDetails responseInfo;
    private final AdRevenue revenue;
    private AdEventListener callback;
    private boolean shown;

    LoadedAd(dr2 format, String creative, ResponseDetails responseInfo, AdRevenue revenue) {
        this.format = format;
        this.creative = creative;
        this.responseInfo = responseInfo;
        this.revenue = revenue;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return responseInfo;
    }

    public void setAdEventCallback(AdEventListener callback) {
        this.callback = callback;
    }

    /** Full-screen formats show once: showed, impression, paid; a second show fails. */
    public void show(Activity activity) {
        AdEventListener callback = this.callback != null ? this.callback : new AdEventListener() { };
        if (format == dr2.NATIVE) {
            callback.onAdFailedToShowFullScreenContent(new AdFailure(0, "Native ads are not shown full screen.", "com.google.android.gms.ads"));
        } else if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdFailure(1, "The ad has already been shown.", "com.google.android.gms.ads"));
        } else {
            shown = true;
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdPaid(revenue);
        }
    }

    /** The user closed the shown ad. */
    public void dismiss() {
        if (shown && callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
