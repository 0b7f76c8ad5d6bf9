/*
 * Holds a request's props per platform: android and google take a BillingFlowRequest, and apple
 * and ios take IosPurchaseProps. None of them is checked for null.
 */
package zaltalin.support;

public final class PurchaseRequestPlatforms {
    public final billing.BillingFlowRequest android;
    public final IosPurchaseProps apple;
    public final billing.BillingFlowRequest google;
    public final IosPurchaseProps ios;

    public PurchaseRequestPlatforms(billing.BillingFlowRequest android, IosPurchaseProps apple, billing.BillingFlowRequest google, IosPurchaseProps ios) {
        this.android = android;
        this.apple = apple;
        this.google = google;
        this.ios = ios;
    }
}
