/*
 * Carries a reply value to deliver later: run casts target to SafeResultCallback, so target must
 * be one, and passes value to that callback's storage through b.
 */
package app.dispatch;

import billing.SafeResultCallback;

/** Posted success reply: kind 2 passes value to the callback's storage. */
public final class SuccessDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SuccessDispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((SafeResultCallback) target).storage.b(value);
    }
}
