/*
 * Groups subscription options by store key: android and google take Android options, and apple and
 * ios take iOS ones. The constructor stores all four exactly as passed, nulls included.
 */
package zaltalin.support;

public final class SubscriptionRequestPlatforms {
    public final AndroidSubscriptionProps android;
    public final IosSubscriptionProps apple;
    public final AndroidSubscriptionProps google;
    public final IosSubscriptionProps ios;

    public SubscriptionRequestPlatforms(AndroidSubscriptionProps android, IosSubscriptionProps apple, AndroidSubscriptionProps google, IosSubscriptionProps ios) {
        this.android = android;
        this.apple = apple;
        this.google = google;
        this.ios = ios;
    }
}
