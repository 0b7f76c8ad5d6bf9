package dev.hyo.zaltalin.listener;

/**
 * The module calls onSubscriptionBillingIssue with a iap.Purchase. Listeners override one of the two forms; zaltalin.support.StorePurchase is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinSubscriptionBillingIssueListener {
    default void onSubscriptionBillingIssue(iap.Purchase value) {
        onSubscriptionBillingIssue((zaltalin.support.StorePurchase) value);
    }

    default void onSubscriptionBillingIssue(zaltalin.support.StorePurchase value) {
        if (value instanceof iap.Purchase) {
            onSubscriptionBillingIssue((iap.Purchase) value);
        }
    }
}
