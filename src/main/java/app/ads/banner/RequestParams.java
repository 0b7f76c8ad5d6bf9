package app.ads.banner;

import java.util.List;

import common.MediationConfig;

/** Ad request parameters for banner ads. */
public interface RequestParams {

    List<AdSize> getAdSizes();

    /**
     * May return null; SimpleRequest always does, leaving only getAdSizes.
     */
    AdSize getAdSize();

    MediationConfig getMediationConfig();

    boolean isAutoRefresh();
}
