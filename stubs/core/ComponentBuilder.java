// Stand-in for the Google Mobile Ads SDK per-request loader component builder (GMA SDK, not on Maven Central).
package core;

import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gk2;
import common.BaseRequest;
import nativeads.NativeRequestSpec;

/**
 * Collects the load settings; build() checks them and loader() makes the native loader. The stand-in
 * loads one ad of the format, so the spec, preload, retry and count settings are taken and not kept.
 */
public final class ComponentBuilder {
    public final fb0 sdk;
    public BaseRequest request;
    public dr2 format;

    public ComponentBuilder(fb0 sdk) {
        this.sdk = sdk;
    }

    public ComponentBuilder request(BaseRequest request) {
        this.request = request;
        return this;
    }

    public ComponentBuilder spec(NativeRequestSpec spec) {
        return this;
    }

    public ComponentBuilder format(dr2 format) {
        this.format = format;
        return this;
    }

    public ComponentBuilder preload(boolean preload) {
        return this;
    }

    public ComponentBuilder retry(boolean retry) {
        return this;
    }

    public ComponentBuilder adCount(int adCount) {
        return this;
    }

    public ComponentBuilder build() {
        if (request == null || format == null) {
            throw new IllegalStateException("request and format must be set");
        }
        return this;
    }

    public gk2 loader() {
        return new gk2(sdk, request, format);
    }
}
