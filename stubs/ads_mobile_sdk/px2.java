// Stand-in for the Google Mobile Ads SDK signal value (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class px2 {
}
