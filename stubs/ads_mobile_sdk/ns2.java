// Stand-in for the Google Mobile Ads SDK rewarded ad companion object (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class ns2 {
    public static final ns2 d = new ns2();

    private ns2() {
    }
}
