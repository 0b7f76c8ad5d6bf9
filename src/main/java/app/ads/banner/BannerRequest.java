/*
 * Immutable banner request that passes the common targeting values to BaseRequest. It keeps the
 * primary size, the list of accepted sizes, an optional mediation configuration and an
 * auto-refresh flag, and exposes them through RequestParams. BannerRequestBuilder creates it with
 * autoRefresh always false and with adSize as the first entry of adSizes.
 */
package app.ads.banner;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.BaseRequest;
import common.MediationConfig;

/** Ad request parameters for banner ads. */
public final class BannerRequest extends BaseRequest implements app.ads.banner.RequestParams {

    public final AdSize adSize;
    public final List<AdSize> adSizes;
    public final MediationConfig mediationConfig;
    public final boolean autoRefresh;

    public BannerRequest(
            String adUnitId,
            Set keywords,
            String contentUrl,
            Map customTargeting,
            Bundle extras,
            Set flags,
            Set testDeviceIds,
            LinkedHashMap ext,
            String requestSource,
            String requestLabel,
            AdSize adSize,
            List<AdSize> adSizes,
            MediationConfig mediationConfig,
            boolean autoRefresh) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, flags, testDeviceIds, ext, requestSource, requestLabel);
        this.adSize = adSize;
        // The list is assigned without copying, so the request shares whatever list the caller
        // passes.
        this.adSizes = adSizes;

        this.mediationConfig = mediationConfig;
        this.autoRefresh = autoRefresh;
    }

    @Override
    public List<AdSize> getAdSizes() {
        return adSizes;
    }

    @Override
    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }

    @Override
    public boolean isAutoRefresh() {
        return autoRefresh;
    }
}
