/*
 * Bridges a user-choice billing callback into a waiting ResumeOnce. It runs the action on the
 * listener stored in listenerRef, not on this object, and then resumes the continuation with the
 * details. Both refs must be filled before the callback fires.
 */
package app.billing3;

import dev.hyo.zaltalin.listener.ZaltaLinUserChoiceBillingListener;

import iap.ListenerAction;
import iap.UserChoiceBillingDetails;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UserChoiceBillingListener implements ZaltaLinUserChoiceBillingListener {
    public final ListenerAction action;
    public final Ref.ObjectRef listenerRef;
    public final Ref.ObjectRef resumer;

    public UserChoiceBillingListener(ListenerAction action, Ref.ObjectRef listenerRef, Ref.ObjectRef resumer) {
        this.action = action;
        this.listenerRef = listenerRef;
        this.resumer = resumer;
    }

    @Override
    public final void onUserChoiceBilling(UserChoiceBillingDetails details) {
        Intrinsics.checkNotNullParameter(details, "details");
        Object obj = this.listenerRef.element;
        if (obj != null) {
            // The listener is checked before the resumer. A missing listener throws before the
            // action runs, while a missing resumer throws after the action has already executed.
            this.action.invoke((ZaltaLinUserChoiceBillingListener) obj);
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
