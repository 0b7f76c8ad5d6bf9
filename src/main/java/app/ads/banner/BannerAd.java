package app.ads.banner;

import ads_mobile_sdk.hr2;

import android.app.Activity;
import android.view.View;

import common.Ad;

/** A loaded banner ad. */
public interface BannerAd extends Ad {
    /**
     * Returned views may already have a parent; BannerAdView detaches it before adding, and uses
     * getView(Activity) over getView() whenever an activity is passed.
     */
    boolean isCollapsible();

    /**
     * Returns the ad size for banner and display banner ad.
     */
    AdSize getAdSize();

    /**
     * Returns the view that displays the ad.
     *
     * @return The object that display the banner ad with {@link android.view.ViewGroup#addView}
     */
    hr2 getView();

    /**
     * Returns the view that displays the ad.
     *
     * @param activity Activity for the view.
     * @return The object that display the banner ad with {@link android.view.ViewGroup#addView}
     */
    View getView(Activity activity);

    /**
     * Sets the callback for events that occur after the ad is returned to the app.
     *
     * @param adEventCallback Callback for events that occur after returning the ad to the app.
     */
    void setAdEventCallback(AdEventCallback adEventCallback);
}
