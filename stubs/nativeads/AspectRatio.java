// Stand-in for the Google Mobile Ads SDK media aspect ratio (GMA SDK, not on Maven Central).
package nativeads;

public enum AspectRatio {
    UNKNOWN
}
