// Stand-in for the Google Mobile Ads SDK BaseRequest (GMA SDK, not on Maven Central).
package common;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Fields shared by every ad request; the stand-in ad server reads adUnitId. */
public class BaseRequest {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle extras;
    public final Set flags;
    public final Set testDeviceIds;
    public final LinkedHashMap ext;
    public final String requestSource;
    public final String requestLabel;

    public BaseRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set flags, Set testDeviceIds, LinkedHashMap ext, String requestSource, String requestLabel) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.flags = flags;
        this.testDeviceIds = testDeviceIds;
        this.ext = ext;
        this.requestSource = requestSource;
        this.requestLabel = requestLabel;
    }
}
