package ads;

import android.app.Activity;
import android.content.Context;

import app.ads.banner.BannerAd;
import app.ads.banner.BannerAdView;

/** The view that shows a holder's banner; current is the banner shown, or null. */
public final class BannerContainer {
    public final BannerAdView view;
    public BannerAd current;

    public BannerContainer(Context context) {
        this.view = new BannerAdView(context);
    }

    public void attach(BannerAd banner, Activity activity) {
        view.showBannerAd(banner, activity);
        current = banner;
    }

    public void detach() {
        view.removeAllViews();
        current = null;
    }
}
