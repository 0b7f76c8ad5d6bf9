// Stand-in for the Google Mobile Ads SDK native ad loader (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import common.BaseRequest;

public final class gk2 extends AdLoader {
    public gk2(fb0 sdk, BaseRequest request, dr2 format) {
        super(sdk, request, format);
    }
}
