// Stand-in for the Google Mobile Ads SDK mediation config (GMA SDK, not on Maven Central).
package common;

/** Carried on requests only; the stand-in ad server does no mediation. */
public final class MediationConfig {
}
