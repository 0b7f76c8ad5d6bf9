/*
 * Turns a store purchase into a JSON string and emits it on the plugin's channel. It runs as a
 * coroutine body launched by PurchaseUpdatedListener with kind 0 and by
 * SubscriptionBillingIssueListener with kind 1. create copies the purchase, plugin and kind into a
 * fresh instance for a new completion, and invoke builds one that way and runs it at once.
 * invokeSuspend does the send. Failures while building or sending the JSON are logged, not
 * rethrown.
 */
package billing;

import zaltalin.support.IapLog;
import zaltalin.support.StorePurchase;
import zaltalin.support.AndroidPurchase;

import org.json.JSONObject;

import uc.ContextScope;

// Sends a purchase as JSON over the plugin's channel; eventKind 0 is a purchase update,
// any other value a subscription billing issue.
public final class PurchaseEventSender extends bc.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int eventKind;
    public final StorePurchase purchase;
    public final BillingPlugin plugin;

    public PurchaseEventSender(StorePurchase purchase, BillingPlugin billingPlugin, coroutines.Resumable completion, int eventKind) {
        super(2, completion);
        this.eventKind = eventKind;
        this.purchase = purchase;
        this.plugin = billingPlugin;
    }

    @Override
    public final coroutines.Resumable create(Object obj, coroutines.Resumable completion) {
        switch (this.eventKind) {
            case 0:
                return new PurchaseEventSender(this.purchase, this.plugin, completion, 0);
            default:
                // Any kind other than 0 becomes 1 here, so a copy sends a billing issue whatever
                // nonzero kind the original had.
                return new PurchaseEventSender(this.purchase, this.plugin, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseEventSender) create((ContextScope) obj, (coroutines.Resumable) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, before any JSON is built.
        kotlin.ResultKt.throwOnFailure(obj);
        switch (this.eventKind) {
            case 0:
                try {
                    // A purchase that is not an AndroidPurchase, or whose text is not a JSON object, throws
                    // here and is logged, so nothing is sent.
                    JSONObject json = new JSONObject(((AndroidPurchase) this.purchase).a());
                    cb.EmitterChannel channel = this.plugin.channel;
                    // With no channel the event is dropped and nothing is logged.
                    if (channel != null) {
                        channel.a("purchase-updated", json.toString(), null);
                    }
                } catch (Exception e) {
                    IapLog.c("Failed to send purchase-updated", e, 4);
                }
                return kotlin.Unit.INSTANCE;
            default:
                try {
                    // This is the same conversion as kind 0; only the event name and the log text
                    // differ.
                    JSONObject json = new JSONObject(((AndroidPurchase) this.purchase).a());
                    cb.EmitterChannel channel = this.plugin.channel;
                    if (channel != null) {
                        channel.a("subscription-billing-issue", json.toString(), null);
                    }
                } catch (Exception e) {
                    IapLog.c("Failed to send subscription-billing-issue", e, 4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
