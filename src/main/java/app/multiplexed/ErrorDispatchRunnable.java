package app.multiplexed;

import billing.SafeResultCallback;

/** Posted error reply: passes the error to the callback's storage (kind is always 9). */
public final class ErrorDispatchRunnable implements Runnable {
    public final Object target;
    public final String code;
    public final String message;
    public final Object details;

    public ErrorDispatchRunnable(Object target, String code, String message, Object details, int kind) {
        this.target = target;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public void run() {
        ((SafeResultCallback) target).storage.d(code, message, details);
    }
}
