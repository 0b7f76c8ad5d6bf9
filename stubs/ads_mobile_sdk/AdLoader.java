// Stand-in for the Google Mobile Ads SDK ad loader (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import common.BaseRequest;

/** Asks the ad server for one ad of the given format. */
public class AdLoader {
    public final fb0 sdk;
    public final BaseRequest request;
    public final dr2 format;

    public AdLoader(fb0 sdk, BaseRequest request, dr2 format) {
        this.sdk = sdk;
        this.request = request;
        this.format = format;
    }

    /** The loaded ad, or an ads.LoadError. */
    public Object load() {
        return sdk.server.serve(sdk.context, request, format);
    }
}
