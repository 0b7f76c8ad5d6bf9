// Stand-in for the Google Mobile Ads SDK multi-size request base (GMA SDK, not on Maven Central).
package adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import common.BaseRequest;

public class AdRequestBase extends BaseRequest {
    public AdRequestBase(String adUnitId, String contentUrl, LinkedHashSet keywords, String requestType,
            LinkedHashMap customTargeting, Bundle extras, HashSet flags, HashSet testDeviceIds, LinkedHashMap ext,
            String requestSource, String requestLabel) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, flags, testDeviceIds, ext, requestSource, requestLabel);
    }
}
