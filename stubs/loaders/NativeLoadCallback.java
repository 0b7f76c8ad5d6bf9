// Stand-in for the Google Mobile Ads SDK native ad load callback (GMA SDK, not on Maven Central).
package loaders;

import adload.AdLoadListener;

public interface NativeLoadCallback extends AdLoadListener {
}
