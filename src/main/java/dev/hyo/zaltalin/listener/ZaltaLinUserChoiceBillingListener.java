package dev.hyo.zaltalin.listener;

/**
 * The module calls onUserChoiceBilling with a iap.UserChoiceBillingDetails. Listeners override one of the two forms; zaltalin.UserChoiceEvent is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinUserChoiceBillingListener {
    default void onUserChoiceBilling(iap.UserChoiceBillingDetails value) {
        onUserChoiceBilling((zaltalin.UserChoiceEvent) value);
    }

    default void onUserChoiceBilling(zaltalin.UserChoiceEvent value) {
        if (value instanceof iap.UserChoiceBillingDetails) {
            onUserChoiceBilling((iap.UserChoiceBillingDetails) value);
        }
    }
}
