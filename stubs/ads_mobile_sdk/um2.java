// Stand-in for a Google Mobile Ads SDK ad loader (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import common.BaseRequest;

public final class um2 extends AdLoader {
    public um2(fb0 sdk, BaseRequest request, dr2 format) {
        super(sdk, request, format);
    }
}
