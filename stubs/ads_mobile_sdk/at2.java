// Stand-in for the Google Mobile Ads SDK rewarded interstitial load task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import callbacks.RewardedInterstitialLoadCallback;

import kotlin.coroutines.Continuation;

public final class at2 extends LoadTask {
    public at2(um2 loader, RewardedInterstitialLoadCallback callback, Continuation continuation) {
        super(loader, callback);
    }
}
