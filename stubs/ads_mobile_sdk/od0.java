// Stand-in for the Google Mobile Ads SDK native loader component factory (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import common.BaseRequest;
import core.ComponentBuilder;

public final class od0 {
    public final fb0 sdk;

    public od0(fb0 sdk) {
        this.sdk = sdk;
    }

    /** A builder for one request's loader component. */
    public Object a(BaseRequest request) {
        return new ComponentBuilder(sdk).request(request);
    }
}
