// Stand-in for the Google Mobile Ads SDK map-backed value (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import java.util.Map;

public class vh1 {
    public final Map a;

    public vh1(Map map) {
        this.a = map;
    }
}
