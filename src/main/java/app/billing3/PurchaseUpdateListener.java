/*
 * Forwards a purchase-updated callback to a waiting ResumeOnce, resuming it with the purchase as
 * received. The ListenerAction is invoked with this listener before the resumer is read. If the
 * resumer ref is still unset, UninitializedPropertyAccessException is thrown after the action has
 * already run.
 */
package app.billing3;

import dev.hyo.zaltalin.listener.ZaltaLinPurchaseUpdateListener;

import iap.ListenerAction;
import iap.Purchase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PurchaseUpdateListener implements ZaltaLinPurchaseUpdateListener {
    public final ListenerAction action;
    public final Ref.ObjectRef resumer;

    public PurchaseUpdateListener(ListenerAction action, Ref.ObjectRef resumer) {
        this.action = action;
        this.resumer = resumer;
    }

    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.action.invoke(this);
        Object obj = this.resumer.element;
        if (obj != null) {
            ((ResumeOnce) obj).resume(purchase);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resumer");
        throw null;
    }
}
