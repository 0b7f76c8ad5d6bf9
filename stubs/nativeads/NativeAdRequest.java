// Stand-in for the Google Mobile Ads SDK NativeAdRequest (GMA SDK, not on Maven Central).
package nativeads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ads.AdChoicesPlacement;
import ads.VideoOptions;
import app.ads.banner.AdSize;
import common.BaseRequest;
import common.MediationConfig;

public final class NativeAdRequest extends BaseRequest implements NativeRequestSpec {
    public final List nativeAdTypes;
    public final List customFormatIds;
    public final VideoOptions videoOptions;
    public final AdSize adSize;

    /**
     * Only the ad types, format ids, video options and ad size are kept here; the other native
     * options passed in are dropped, unlike the SDK's request, which carries them.
     */
    public NativeAdRequest(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set flags, Set testDeviceIds, LinkedHashMap ext, String requestSource, String requestLabel,
            List nativeAdTypes, List customFormatIds, boolean disableImageDownloading, AspectRatio mediaAspectRatio,
            AdChoicesPlacement adChoicesPlacement, VideoOptions videoOptions, AdSize adSize,
            boolean customClickGestureEnabled, boolean allowCustomClickGestureDirection,
            MediationConfig mediationConfig, List adSizes, boolean manualImpressionsEnabled, boolean autoRefresh) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, flags, testDeviceIds, ext, requestSource, requestLabel);
        this.nativeAdTypes = nativeAdTypes;
        this.customFormatIds = customFormatIds;
        this.videoOptions = videoOptions;
        this.adSize = adSize;
    }
}
