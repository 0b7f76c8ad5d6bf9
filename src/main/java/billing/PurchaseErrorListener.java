/*
 * Relays each purchase error reported by the store library into the plugin's coroutine scope.
 * There a MultiCaseSuspendLambda, given the plugin, the error and the selector 6, handles it, and
 * the listener does nothing else.
 */
package billing;

import dev.hyo.zaltalin.listener.ZaltaLinPurchaseErrorListener;

import zaltalin.PurchaseErrorPayload;

import app.multiplexed.MultiCaseSuspendLambda;

import uc.Builders;

public final class PurchaseErrorListener implements ZaltaLinPurchaseErrorListener {
    public final BillingPlugin plugin;

    public PurchaseErrorListener(BillingPlugin billingPlugin) {
        this.plugin = billingPlugin;
    }

    @Override
    public final void onPurchaseError(PurchaseErrorPayload error) {
        BillingPlugin billingPlugin = this.plugin;
        Builders.launch(billingPlugin.scope, null, new MultiCaseSuspendLambda(billingPlugin, error, null, 6), 3);
    }
}
