/*
 * Bridges a developer-provided billing callback into a waiting ResumeOnce. On each callback it
 * first runs the action against the listener held in listenerRef, not against itself, and then
 * resumes the continuation with the billing details. Both refs must be set before the callback
 * arrives. An unset listener throws before anything runs. An unset resumer throws only after the
 * action has already run.
 */
package app.billing3;

import dev.hyo.zaltalin.listener.ZaltaLinDeveloperProvidedBillingListener;

import iap.DeveloperBillingDetails;
import iap.ListenerAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeveloperBillingListener implements ZaltaLinDeveloperProvidedBillingListener {
    public final ListenerAction action;
    public final Ref.ObjectRef listenerRef;
    public final Ref.ObjectRef resumer;

    public DeveloperBillingListener(ListenerAction action, Ref.ObjectRef listenerRef, Ref.ObjectRef resumer) {
        this.action = action;
        this.listenerRef = listenerRef;
        this.resumer = resumer;
    }

    @Override
    public final void onDeveloperProvidedBilling(DeveloperBillingDetails details) {
        Intrinsics.checkNotNullParameter(details, "details");
        Object obj = this.listenerRef.element;
        if (obj != null) {
            this.action.invoke((ZaltaLinDeveloperProvidedBillingListener) obj);
            Object resumeTarget = this.resumer.element;
            if (resumeTarget != null) {
                ((ResumeOnce) resumeTarget).resume(details);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("resumer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
