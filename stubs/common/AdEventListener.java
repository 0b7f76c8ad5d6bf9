// Stand-in for the Google Mobile Ads SDK ad event callback (GMA SDK, not on Maven Central).
package common;

import admob.AdRevenue;
import adsdk.AdFailure;

/** Events the SDK raises on a loaded ad after it is handed to the app; all default to no-ops. */
public interface AdEventListener {
    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(AdRevenue value) {
    }

    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(AdFailure error) {
    }
}
