// Stand-in for Play Billing's BillingClientStateListener (Play Billing Library, not on Maven Central).
package com.android.billingclient.api;

import app.billing.BillingResult;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
