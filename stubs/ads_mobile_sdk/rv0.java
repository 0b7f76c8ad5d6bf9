// Stand-in for the Google Mobile Ads SDK ad WebView load callback (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public interface rv0 {
}
