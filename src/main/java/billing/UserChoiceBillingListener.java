/*
 * Hands each user-choice billing event from the store library to the plugin's coroutine scope. It
 * launches a MultiCaseSuspendLambda with the event, the plugin and the selector 7, and that lambda
 * does the handling.
 */
package billing;

import dev.hyo.zaltalin.listener.ZaltaLinUserChoiceBillingListener;

import zaltalin.UserChoiceEvent;

import app.multiplexed.MultiCaseSuspendLambda;

import uc.Builders;

public final class UserChoiceBillingListener implements ZaltaLinUserChoiceBillingListener {
    public final BillingPlugin plugin;

    public UserChoiceBillingListener(BillingPlugin billingPlugin) {
        this.plugin = billingPlugin;
    }

    @Override
    public final void onUserChoiceBilling(UserChoiceEvent details) {
        BillingPlugin billingPlugin = this.plugin;
        Builders.launch(billingPlugin.scope, null, new MultiCaseSuspendLambda(details, billingPlugin, null, 7), 3);
    }
}
