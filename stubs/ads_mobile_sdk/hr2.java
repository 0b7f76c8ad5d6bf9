// Stand-in for the Google Mobile Ads SDK banner view (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import banners.LoadedBanner;

/** Shows the banner creative; attaching to a window records the impression, a click the click. */
public final class hr2 extends FrameLayout {
    public final LoadedBanner ad;

    public hr2(Context context, LoadedBanner ad) {
        super(context);
        this.ad = ad;
        TextView text = new TextView(context);
        text.setText(ad.creative);
        addView(text);
        setOnClickListener(v -> ad.clicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ad.impression();
    }
}
