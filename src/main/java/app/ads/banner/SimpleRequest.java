/*
 * Request parameters that carry only a list of accepted sizes on top of the common AdRequestBase
 * values. Through RequestParams it reports no primary size, no mediation configuration and
 * auto-refresh off, so callers reading those values must handle null.
 */
package app.ads.banner;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import adrequest.AdRequestBase;

import common.MediationConfig;

/**
 * Ad request parameters without a single ad size.
 */
public final class SimpleRequest extends AdRequestBase implements RequestParams {

    public final List<AdSize> adSizes;

    public SimpleRequest(
            String adUnitId,
            String contentUrl,
            LinkedHashSet keywords,
            String requestType,
            LinkedHashMap customTargeting,
            Bundle extras,
            HashSet flags,
            HashSet testDeviceIds,
            LinkedHashMap extras2,
            String requestSource,
            String requestLabel,
            List<AdSize> adSizes) {
        super(adUnitId, contentUrl, keywords, requestType, customTargeting, extras, flags, testDeviceIds, extras2, requestSource, requestLabel);
        this.adSizes = adSizes;
    }

    @Override
    public List<AdSize> getAdSizes() {
        return adSizes;
    }

    @Override
    public AdSize getAdSize() {
        // Always null, so the only size information here comes from getAdSizes.
        return null;
    }

    @Override
    public MediationConfig getMediationConfig() {
        return null;
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }
}
