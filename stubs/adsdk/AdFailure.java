// Stand-in for the Google Mobile Ads SDK AdError / FullScreenContentError (GMA SDK, not on Maven Central).
package adsdk;

public final class AdFailure {
    public final int code;
    public final String message;
    public final String domain;

    public AdFailure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
