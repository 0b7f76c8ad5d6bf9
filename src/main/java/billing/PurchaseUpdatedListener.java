/*
 * Passes each purchase update from the store library to PurchaseEventSender with kind 0, launched
 * on the plugin's coroutine scope. That sender emits it as a purchase-updated event on the
 * plugin's channel.
 */
package billing;

import dev.hyo.zaltalin.listener.ZaltaLinPurchaseUpdateListener;

import zaltalin.support.StorePurchase;

import uc.Builders;

public final class PurchaseUpdatedListener implements ZaltaLinPurchaseUpdateListener {
    public final BillingPlugin controller;

    public PurchaseUpdatedListener(BillingPlugin controller) {
        this.controller = controller;
    }

    @Override
    public final void onPurchaseUpdated(StorePurchase purchase) {
        BillingPlugin controller = this.controller;
        Builders.launch(controller.scope, null, new PurchaseEventSender(purchase, controller, null, 0), 3);
    }
}
