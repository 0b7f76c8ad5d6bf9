package zaltalin.support;

/** Another name of billing.BillingFlowRequest. */
public abstract class AndroidPurchaseProps extends billing.BillingFlowRequest {
    protected AndroidPurchaseProps() {
        super(null, null, null, null, null, null);
    }
}
