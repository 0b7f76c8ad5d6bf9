// Stand-in for the Google Mobile Ads SDK BaseRequest (GMA SDK, not on Maven Central).
package common;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Fields shared by every ad request; the stand-in ad server reads only adUnitId, so only that is kept. */
public class BaseRequest {
    public final String adUnitId;

    public BaseRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set flags, Set testDeviceIds, LinkedHashMap ext, String requestSource, String requestLabel) {
        this.adUnitId = adUnitId;
    }
}
