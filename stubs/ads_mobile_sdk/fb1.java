// Stand-in for the Google Mobile Ads SDK internal error kind (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public enum fb1 {
    INVALID_REQUEST
}
