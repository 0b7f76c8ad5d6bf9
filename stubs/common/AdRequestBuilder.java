// Stand-in for the Google Mobile Ads SDK AdRequest.Builder base (GMA SDK, not on Maven Central).
package common;

public abstract class AdRequestBuilder extends BaseRequestBuilder {
    public AdRequestBuilder(String adUnitId) {
        super(adUnitId);
    }
}
