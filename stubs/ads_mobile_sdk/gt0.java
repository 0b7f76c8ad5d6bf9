// Stand-in for the Google Mobile Ads SDK entry point (MobileAds initialize/stop state; GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.content.Context;

/** b: the SDK was stopped; a: holds the SDK component once initialised. */
public final class gt0 {
    public static volatile boolean b;
    public static final ni1 a = new ni1();

    private gt0() {
    }

    /** MobileAds.initialize: builds the SDK component (ad server with its inventory, dispatcher). */
    public static synchronized void initialize(Context context) {
        a.component = new fb0(context);
        b = false;
    }

    /** MobileAds.stop: cancels loads in flight; every entry point then refuses until initialize. */
    public static synchronized void stop() {
        b = true;
        fb0 component = a.component;
        a.component = null;
        if (component != null) {
            component.cancel();
        }
    }
}
