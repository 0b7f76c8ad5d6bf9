// Stand-in for the Google Mobile Ads SDK app open ad companion object (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class ug {
    public static final ug d = new ug();

    private ug() {
    }
}
