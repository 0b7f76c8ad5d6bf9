// Stand-in for the Google Mobile Ads SDK Ad interface (GMA SDK, not on Maven Central).
package common;

import admob.ResponseDetails;

public interface Ad {
    ResponseDetails getResponseInfo();
}
