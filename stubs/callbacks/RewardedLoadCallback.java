// Stand-in for the Google Mobile Ads SDK rewarded ad load callback (GMA SDK, not on Maven Central).
package callbacks;

import adload.AdLoadListener;

public interface RewardedLoadCallback extends AdLoadListener {
}
