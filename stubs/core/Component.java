// Stand-in for the Google Mobile Ads SDK dependency component (GMA SDK, not on Maven Central).
package core;

/** The SDK-wide component; ads_mobile_sdk.fb0 is the one implementation. */
public abstract class Component {
}
