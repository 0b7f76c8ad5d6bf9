/*
 * Forwards each developer-provided billing event from the store library to the plugin by launching
 * a coroutine in the plugin's scope. The coroutine body is a MultiCaseSuspendLambda given the
 * event, the plugin and the selector 8.
 */
package billing;

import dev.hyo.zaltalin.listener.ZaltaLinDeveloperProvidedBillingListener;

import app.multiplexed.MultiCaseSuspendLambda;

import uc.Builders;

public final class DeveloperProvidedBillingListener implements ZaltaLinDeveloperProvidedBillingListener {
    public final BillingPlugin plugin;

    public DeveloperProvidedBillingListener(BillingPlugin billingPlugin) {
        this.plugin = billingPlugin;
    }

    @Override
    public final void onDeveloperProvidedBilling(zaltalin.DeveloperProvidedEvent details) {
        BillingPlugin billingPlugin = this.plugin;
        Builders.launch(billingPlugin.scope, null, new MultiCaseSuspendLambda(details, billingPlugin, null, 8), 3);
    }
}
