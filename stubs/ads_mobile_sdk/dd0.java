// Stand-in for a Google Mobile Ads SDK full-screen loader component (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import java.util.function.Supplier;

import ads.AdRequest;

/** i supplies the loader for the request and format. */
public final class dd0 {
    public final Supplier<Object> i;

    public dd0(fb0 sdk, AdRequest request, AdRequest adRequest, dr2 format, Boolean preload, Boolean retry) {
        this.i = () -> new pk2(sdk, request, format);
    }
}
