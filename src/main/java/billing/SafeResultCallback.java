/*
 * Wraps a ReplyAdapter so that success, empty and error replies may come from any thread. The
 * first of b, c or d to flip the shared completed flag posts a runnable to the main looper. Every
 * later call, of any kind, is ignored.
 */
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.SuccessDispatchRunnable;

import app.multiplexed.ErrorDispatchRunnable;

// Passes only the first reply on, always on the main thread.
public final class SafeResultCallback implements cb.MethodResult {
    public final AtomicBoolean completed;
    public final Handler mainHandler;
    public final bb.ReplyAdapter storage;

    public SafeResultCallback(bb.ReplyAdapter storage, cb.EmitterChannel safeChannel) {
        this.storage = storage;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.completed = new AtomicBoolean(false);
    }

    @Override
    public final void b(Object value) {
        // compareAndSet makes the check and the flag update one atomic step, so two threads
        // replying at once cannot both post.
        if (this.completed.compareAndSet(false, true)) {
            SuccessDispatchRunnable successDispatch = new SuccessDispatchRunnable(2, this, value);
            this.mainHandler.post(successDispatch);
        }
    }

    @Override
    public final void c() {
        if (this.completed.compareAndSet(false, true)) {
            // DispatchRunnable kind 0 calls storage.c when run.
            final DispatchRunnable dispatch = new DispatchRunnable(this, 0);
            this.mainHandler.post(dispatch);
        }
    }

    @Override
    public final void d(String errorCode, String errorMessage, Object errorDetails) {
        if (this.completed.compareAndSet(false, true)) {
            ErrorDispatchRunnable errorDispatch = new ErrorDispatchRunnable(this, errorCode, errorMessage, errorDetails, 9);

            this.mainHandler.post(errorDispatch);
        }
    }
}
