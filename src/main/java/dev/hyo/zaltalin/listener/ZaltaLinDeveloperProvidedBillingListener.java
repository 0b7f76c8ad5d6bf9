package dev.hyo.zaltalin.listener;

/**
 * The module calls onDeveloperProvidedBilling with a iap.DeveloperBillingDetails. Listeners override one of the two forms; zaltalin.DeveloperProvidedEvent is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinDeveloperProvidedBillingListener {
    default void onDeveloperProvidedBilling(iap.DeveloperBillingDetails value) {
        onDeveloperProvidedBilling((zaltalin.DeveloperProvidedEvent) value);
    }

    default void onDeveloperProvidedBilling(zaltalin.DeveloperProvidedEvent value) {
        if (value instanceof iap.DeveloperBillingDetails) {
            onDeveloperProvidedBilling((iap.DeveloperBillingDetails) value);
        }
    }
}
