package app.billing3;

import dev.hyo.zaltalin.listener.ZaltaLinUserChoiceBillingListener;

import iap.ListenerAction;
import iap.UserChoiceBillingDetails;
import runtime.NullChecks;
import runtime.ObjectHolder;

/**
 * Hands the stored user-choice listener to action, then resumes the waiting continuation with
 * details. Both holders must be filled before the callback fires.
 */
public final class UserChoiceBillingListener implements ZaltaLinUserChoiceBillingListener {
    public final ListenerAction action;
    public final ObjectHolder listenerRef;
    public final ObjectHolder resumer;

    public UserChoiceBillingListener(ListenerAction action, ObjectHolder listenerRef, ObjectHolder resumer) {
        this.action = action;
        this.listenerRef = listenerRef;
        this.resumer = resumer;
    }

    @Override
    public final void onUserChoiceBilling(UserChoiceBillingDetails details) {
        NullChecks.checkNotNullParameter(details, "details");
        Object obj = this.listenerRef.value;
        if (obj != null) {
            this.action.invoke((ZaltaLinUserChoiceBillingListener) obj);
            Object resumeTarget = this.resumer.value;
            if (resumeTarget != null) {
                ((ResumeOnce) resumeTarget).resume(details);
                return;
            }
            NullChecks.throwUninitializedProperty("resumer");
            throw null;
        }
        // An empty listener holder is reported as uninitialized before anything runs. An empty
        // resumer is reported only after action has run.
        NullChecks.throwUninitializedProperty("listener");
        throw null;
    }
}
