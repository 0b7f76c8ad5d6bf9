// Stand-in for the Google Mobile Ads SDK AdLoadCallback (GMA SDK, not on Maven Central).
package adload;

import ads.LoadError;

/** Load result: exactly one of the two is called, on the main thread. */
public interface AdLoadListener {
    void onAdFailedToLoad(LoadError error);

    void onAdLoaded(Object ad);
}
