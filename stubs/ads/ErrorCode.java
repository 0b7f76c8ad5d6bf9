// Stand-in for the Google Mobile Ads SDK LoadAdError.ErrorCode (GMA SDK, not on Maven Central).
package ads;

public enum ErrorCode {
    INVALID_REQUEST(1),
    NO_FILL(3);

    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }
}
