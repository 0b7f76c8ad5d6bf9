// Stand-in for the Google Mobile Ads SDK LoadAdError (GMA SDK, not on Maven Central).
package ads;

import admob.ResponseDetails;

public final class LoadError {
    public final ErrorCode code;
    public final String message;
    public final ResponseDetails responseInfo;

    public LoadError(ErrorCode code, String message, ResponseDetails responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }
}
