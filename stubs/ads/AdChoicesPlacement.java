// Stand-in for the Google Mobile Ads SDK AdChoicesPlacement (GMA SDK, not on Maven Central).
package ads;

public enum AdChoicesPlacement {
    TOP_RIGHT
}
