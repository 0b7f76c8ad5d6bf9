// Stand-in for the Google Mobile Ads SDK loaded banner (GMA SDK, not on Maven Central).
package banners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads_mobile_sdk.hr2;
import admob.AdRevenue;
import admob.ResponseDetails;
import app.ads.banner.AdEventCallback;
import app.ads.banner.AdSize;
import app.ads.banner.BannerAd;

/** One view per banner; the first impression also reports the paid event. */
public final class LoadedBanner implements BannerAd {
    public final String creative;
    private final Context context;
    private final AdSize adSize;
    private final ResponseDetails responseInfo;
    private final AdRevenue revenue;
    private AdEventCallback callback;
    private hr2 view;
    private boolean impressed;

    public LoadedBanner(Context context, AdSize adSize, String creative, ResponseDetails responseInfo, AdRevenue revenue) {
        this.context = context;
        this.adSize = adSize;
        this.creative = creative;
        this.responseInfo = responseInfo;
        this.revenue = revenue;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public AdSize getAdSize() {
        return adSize;
    }

    @Override
    public hr2 getView() {
        if (view == null) {
            view = new hr2(context, this);
        }
        return view;
    }

    @Override
    public View getView(Activity activity) {
        if (view == null) {
            view = new hr2(activity, this);
        }
        return view;
    }

    @Override
    public void setAdEventCallback(AdEventCallback adEventCallback) {
        this.callback = adEventCallback;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return responseInfo;
    }

    public void impression() {
        if (!impressed && callback != null) {
            impressed = true;
            callback.onAdImpression();
            callback.onAdPaid(revenue);
        }
    }

    public void clicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }
}
