// Stand-in for the Google Mobile Ads SDK NativeAd.NativeAdType (GMA SDK, not on Maven Central).
package nativeads;

public enum NativeAdType {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER
}
