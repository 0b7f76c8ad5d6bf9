// Stand-in for the Google Mobile Ads SDK rewarded interstitial ad load callback (GMA SDK, not on Maven Central).
package callbacks;

import adload.AdLoadListener;

public interface RewardedInterstitialLoadCallback extends AdLoadListener {
}
