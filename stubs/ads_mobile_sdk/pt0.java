// Stand-in for the Google Mobile Ads SDK failed-check result (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public abstract class pt0 {
    public final String a;
    public final fb1 b;

    protected pt0(String message, fb1 code) {
        this.a = message;
        this.b = code;
    }
}
