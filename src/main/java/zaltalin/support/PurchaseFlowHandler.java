package zaltalin.support;

import app.billing3.AndroidPurchaseArgs;

/** What a purchase flow buys: the Android purchase arguments. */
public final class PurchaseFlowHandler {
    public final AndroidPurchaseArgs args;

    public PurchaseFlowHandler(AndroidPurchaseArgs args) {
        this.args = args;
    }
}
