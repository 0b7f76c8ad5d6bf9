/*
 * A FrameLayout that hosts one banner ad's view and sizes itself from the ad's AdSize.
 * showBannerAd swaps in a new ad, records its size and calls updateMinimumSize, which reserves
 * space only while a size is known but no ad is attached. startRendering separately launches work
 * on the stored adRenderer, which stays null unless it is assigned from outside.
 */
package app.ads.banner;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.n9;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import coroutines.TaskScope;

import render.AdRenderer;

public final class BannerAdView extends FrameLayout {

    public static final int INITIAL_STATE = 0;

    public AdSize adSize;
    public BannerAd bannerAd;
    public AdRenderer adRenderer;

    public BannerAdView(final Context context) {
        super(context);
    }

    /**
     * Does nothing without a renderer and throws while the gt0.b flag is set; otherwise it
     * launches n9 with the renderer in the task scope fetched through gt0.a.
     */
    public void startRendering() {
        AdRenderer adRenderer = this.adRenderer;
        if (adRenderer == null) {
            return;
        }
        if (gt0.b) {
            throw new IllegalStateException(
                    "The Google Mobile Ads SDK is stopped. " + "Please call MobileAds.initialize again.");
        }
        uc.Builders.launch(
                (TaskScope) ((fb0) gt0.a.a(
                        "MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).u.get(),
                null, new n9(adRenderer, null), 3);
    }

    public void showBannerAd(BannerAd bannerAd, Activity activity) {
        removeAllViews();
        this.bannerAd = bannerAd;
        adSize = bannerAd.getAdSize();
        // bannerAd is already set at this point, so this clears the minimum width and height to 0
        // and leaves the size to the ad view.
        updateMinimumSize();
        View view;
        if (activity == null) {
            view = bannerAd.getView();
        } else {
            view = bannerAd.getView(activity);
        }
        // Android throws if addView receives a child that already has a parent, so the view is
        // detached from any previous ViewGroup first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            // Remove the ad view from its existing parent view.
            String source = bannerAd.getResponseInfo().getSourceName();
            mt0.c("Banner view provided from " + source + " already has a parent view. Removing its old parent.");
            ((ViewGroup) parent).removeView(view);
        }
        addView(view);
    }

    public void updateMinimumSize() {
        AdSize adSize = this.adSize;
        if (bannerAd != null) {
            super.setMinimumHeight(INITIAL_STATE);
            super.setMinimumWidth(INITIAL_STATE);
        } else if (adSize == null) {
            super.setMinimumHeight(INITIAL_STATE);
            super.setMinimumWidth(INITIAL_STATE);
        } else {
            // Converts dp to pixels and truncates, so a 320x50 size at density 2.0 reserves 640 by
            // 100 px.
            super.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.height, getContext().getResources().getDisplayMetrics()));
            super.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.width, getContext().getResources().getDisplayMetrics()));
        }
        // Requests a layout pass so the new minimums take effect.
        requestLayout();
    }

    public BannerAd getBannerAd() {
        return bannerAd;
    }
}
