// Stand-in for the Google Mobile Ads SDK native request view (GMA SDK, not on Maven Central).
package nativeads;

public interface NativeRequestSpec {
}
