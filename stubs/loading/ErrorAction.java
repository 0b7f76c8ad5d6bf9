// Stand-in for the Google Mobile Ads SDK load-error policy result (GMA SDK, not on Maven Central).
package loading;

public final class ErrorAction {
}
