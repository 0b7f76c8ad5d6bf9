package dev.hyo.zaltalin.listener;

/**
 * The module calls onPurchaseUpdated with a iap.Purchase. Listeners override one of the two forms; zaltalin.support.StorePurchase is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinPurchaseUpdateListener {
    default void onPurchaseUpdated(iap.Purchase value) {
        onPurchaseUpdated((zaltalin.support.StorePurchase) value);
    }

    default void onPurchaseUpdated(zaltalin.support.StorePurchase value) {
        if (value instanceof iap.Purchase) {
            onPurchaseUpdated((iap.Purchase) value);
        }
    }
}
