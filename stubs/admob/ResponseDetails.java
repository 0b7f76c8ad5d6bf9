// Stand-in for the Google Mobile Ads SDK ResponseInfo (GMA SDK, not on Maven Central).
package admob;

/** Who served an ad: the response id and the ad source (network) name. */
public final class ResponseDetails {
    public final String responseId;
    public final String sourceName;

    public ResponseDetails(String responseId, String sourceName) {
        this.responseId = responseId;
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }
}
