// Stand-in for the Google Mobile Ads SDK AIDL remote service interface (GMA SDK, not on Maven Central).
package app.core;

/** Same contract as BinderInterface; adds nothing. */
public interface RemoteService extends BinderInterface {
}
