// Stand-in for the Google Mobile Ads SDK successful check result (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class vt0 {
    public final Object a;

    public vt0(Object value) {
        this.a = value;
    }
}
