// Stand-in for the Google Mobile Ads SDK BaseRequest.Builder (GMA SDK, not on Maven Central).
package common;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Request fields being built; subclasses read them in build(). */
public abstract class BaseRequestBuilder {
    public String adUnitId;
    public Set keywords = new LinkedHashSet();
    public String contentUrl;
    public Map customTargeting = new LinkedHashMap();
    public Bundle extras = new Bundle();
    public Set flags = new HashSet();
    public Set testDeviceIds = new HashSet();
    public LinkedHashMap ext = new LinkedHashMap();
    public String requestSource;
    public String requestLabel;

    public BaseRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract BaseRequestBuilder self();
}
