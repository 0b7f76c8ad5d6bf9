/*
 * Collects banner request values and produces a BannerRequest through build, pairing a primary
 * size with the full list of accepted sizes.
 */
package app.ads.banner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import common.AdRequestBuilder;
import common.BaseRequestBuilder;
import common.MediationConfig;

public final class BannerRequestBuilder extends AdRequestBuilder {

    public final AdSize adSize;
    public final List<AdSize> adSizes;
    public MediationConfig mediationConfig;
    public BannerRequestBuilder(String adUnitId, AdSize adSize) {
        super(adUnitId);
        this.adSize = adSize;
        // A single size becomes a one-element list, so adSizes contains adSize.
        this.adSizes = CollectionsKt.listOf(adSize);
    }

    public BannerRequestBuilder(String adUnitId, ArrayList<AdSize> adSizesList) {
        super(adUnitId);
        // The first entry becomes the primary size, and an empty list makes Kotlin's first throw
        // NoSuchElementException.
        this.adSize = (AdSize) CollectionsKt.first(adSizesList);
        // toList copies, so later changes to the caller's ArrayList do not reach the request.
        this.adSizes = CollectionsKt.toList(adSizesList);
    }

    @Override
    public BaseRequestBuilder self() {
        return this;
    }

    public BannerRequest build() {
        String adUnitId = this.adUnitId;
        // The ad unit ID is checked only here, so a builder with a null ID fails at build time.
        if (adUnitId == null) {
            throw new IllegalArgumentException("Ad unit ID cannot be null.");
        }
        return new BannerRequest(
                adUnitId,
                keywords,
                contentUrl,
                customTargeting,
                extras,
                flags,
                testDeviceIds,
                ext,
                requestSource,
                requestLabel,
                adSize,
                adSizes,
                mediationConfig,
                false);
    }
}
