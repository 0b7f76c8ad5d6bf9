// Stand-in for the Google Mobile Ads SDK AdRequest (GMA SDK, not on Maven Central).
package ads;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** Request for a full-screen ad (app open, rewarded, rewarded interstitial). */
public final class AdRequest extends common.BaseRequest {
    public AdRequest(String adUnitId) {
        super(adUnitId, new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(),
                new LinkedHashMap(), null, null);
    }
}
