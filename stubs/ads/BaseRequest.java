// Stand-in for the Google Mobile Ads SDK BaseRequest, seen under a second package (GMA SDK, not on Maven Central).
package ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Same class as common.BaseRequest; adds nothing. */
public class BaseRequest extends common.BaseRequest {
    public BaseRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set flags, Set testDeviceIds, LinkedHashMap ext, String requestSource, String requestLabel) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, flags, testDeviceIds, ext, requestSource, requestLabel);
    }
}
