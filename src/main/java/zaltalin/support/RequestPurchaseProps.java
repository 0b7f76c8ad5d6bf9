/*
 * Each constructor fills one request slot and nulls the other, so callers tell a one-time purchase
 * from a subscription by which field is non-null. type and useAlternativeBilling are stored as
 * given, and the boxed Boolean may hold null.
 */
package zaltalin.support;

/** A parsed requestPurchase/requestSubscription call: exactly one of purchase or subscription is set. */
public final class RequestPurchaseProps {
    public final PurchaseRequest purchase;
    public final SubscriptionRequest subscription;
    public final ProductQueryType type;
    public final Boolean useAlternativeBilling;

    public RequestPurchaseProps(PurchaseRequest purchase, ProductQueryType type, Boolean useAlternativeBilling) {
        this.purchase = purchase;
        this.subscription = null;
        this.type = type;
        this.useAlternativeBilling = useAlternativeBilling;
    }

    public RequestPurchaseProps(SubscriptionRequest subscription, ProductQueryType type, Boolean useAlternativeBilling) {
        this.purchase = null;
        this.subscription = subscription;
        this.type = type;
        this.useAlternativeBilling = useAlternativeBilling;
    }
}
