// Stand-in for the Google Mobile Ads SDK app open ad load callback (GMA SDK, not on Maven Central).
package callbacks;

import adload.AdLoadListener;

public interface AppOpenLoadCallback extends AdLoadListener {
}
