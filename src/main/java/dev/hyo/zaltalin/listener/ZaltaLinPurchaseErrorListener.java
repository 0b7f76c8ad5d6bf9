package dev.hyo.zaltalin.listener;

/**
 * The module calls onPurchaseError with a iap.PurchaseError. Listeners override one of the two forms; zaltalin.PurchaseErrorPayload is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinPurchaseErrorListener {
    default void onPurchaseError(iap.PurchaseError value) {
        onPurchaseError((zaltalin.PurchaseErrorPayload) value);
    }

    default void onPurchaseError(zaltalin.PurchaseErrorPayload value) {
        if (value instanceof iap.PurchaseError) {
            onPurchaseError((iap.PurchaseError) value);
        }
    }
}
