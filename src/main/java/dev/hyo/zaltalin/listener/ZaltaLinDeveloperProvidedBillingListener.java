package dev.hyo.zaltalin.listener;

/**
 * The module calls onDeveloperProvidedBilling with a iap.DeveloperBillingDetails. Listeners override one of the two forms; na.r_2 is the
 * same object under its other name, and each form hands on to the other.
 */
public interface ZaltaLinDeveloperProvidedBillingListener {
    default void onDeveloperProvidedBilling(iap.DeveloperBillingDetails value) {
        onDeveloperProvidedBilling((na.r_2) value);
    }

    default void onDeveloperProvidedBilling(na.r_2 value) {
        if (value instanceof iap.DeveloperBillingDetails) {
            onDeveloperProvidedBilling((iap.DeveloperBillingDetails) value);
        }
    }
}
