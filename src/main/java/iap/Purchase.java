package iap;

/** Another name of zaltalin.support.StorePurchase. */
public abstract class Purchase extends zaltalin.support.StorePurchase {
}
