// Stand-in for the Google Mobile Ads SDK request-check failure (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class tt0 extends pt0 {
    public tt0(String message, fb1 code) {
        super(message, code);
    }
}
