// Stand-in for the Google Mobile Ads SDK ad WebView (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

/** The gmsg target: an ad WebView with its page-loaded delay. */
public final class lw0 {
    private final yw0 delay;

    public lw0(yw0 delay) {
        this.delay = delay;
    }

    public yw0 b() {
        return delay;
    }
}
