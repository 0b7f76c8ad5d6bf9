// Stand-in for the Google Mobile Ads SDK chained future value (GMA SDK, not on Maven Central).
package app.core;

public interface ChainValue {
}
