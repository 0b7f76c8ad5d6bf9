/*
 * Billing program constants, each carrying its string in value; parse passes a key to
 * AppBridge.parseBillingProgram and returns whatever constant that gives.
 */
package zaltalin.support;

import app.compat.AppBridge;

/** Play billing programs; value is the kebab-case name. */
public enum BillingProgram {
    Unspecified("unspecified"), ExternalOffer("external-offer"), UserChoiceBilling("user-choice-billing"),
    ExternalPayments("external-payments"), BillingChoice("billing-choice"), ExternalContentLink("external-content-link");

    public final String value;

    BillingProgram(String value) {
        this.value = value;
    }

    public static BillingProgram parse(String key) {
        return AppBridge.parseBillingProgram(key);
    }
}
