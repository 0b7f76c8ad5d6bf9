/*
 * Passes each subscription billing issue from the store library to PurchaseEventSender with kind
 * 1, launched on the plugin's coroutine scope. That sender emits the purchase as a
 * subscription-billing-issue event on the plugin's channel.
 */
package billing;

import dev.hyo.zaltalin.listener.ZaltaLinSubscriptionBillingIssueListener;

import zaltalin.support.StorePurchase;

import uc.Builders;

public final class SubscriptionBillingIssueListener implements ZaltaLinSubscriptionBillingIssueListener {
    public final BillingPlugin plugin;

    public SubscriptionBillingIssueListener(BillingPlugin billingPlugin) {
        this.plugin = billingPlugin;
    }

    @Override
    public final void onSubscriptionBillingIssue(StorePurchase purchase) {
        BillingPlugin billingPlugin = this.plugin;
        Builders.launch(billingPlugin.scope, null, new PurchaseEventSender(purchase, billingPlugin, null, 1), 3);
    }
}
