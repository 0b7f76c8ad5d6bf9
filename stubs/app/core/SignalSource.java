// Stand-in for the Google Mobile Ads SDK signal source contract (GMA SDK, not on Maven Central).
package app.core;

public interface SignalSource {
}
