// Stand-in for the Google Mobile Ads SDK rewarded interstitial ad companion object (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class ft2 {
    public static final ft2 d = new ft2();

    private ft2() {
    }
}
