// Stand-in for the Google Mobile Ads SDK ad format enum (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public enum dr2 {
    BANNER,
    APP_OPEN,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL
}
