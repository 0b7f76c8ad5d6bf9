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
    /** Rewarded formats: "amount type" granted once the ad is shown. */
    private final String reward;
    private AdEventListener callback;
    private boolean shown;

    /** The SDK's OnUserEarnedRewardListener. */
    public interface RewardListener {
        void onUserEarnedReward(int amount, String type);
    }

    LoadedAd(dr2 format, String creative, ResponseDetails responseInfo, AdRevenue revenue, String reward) {
        this.format = format;
        this.creative = creative;
        this.responseInfo = responseInfo;
        this.revenue = revenue;
        this.reward = reward;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return responseInfo;
    }

    public void setAdEventCallback(AdEventListener callback) {
        this.callback = callback;
    }

    /** Full-screen formats show once: showed, impression, paid, then the reward if any; a second show fails. */
    public void show(Activity activity, RewardListener onReward) {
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
            if (reward != null && onReward != null) {
                String[] parts = reward.split(" ", 2);
                onReward.onUserEarnedReward(Integer.parseInt(parts[0]), parts[1]);
            }
        }
    }

    /** The user closed the shown ad. */
    public void dismiss() {
        if (shown && callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
