package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import handlers.CancellationHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Wraps a continuation so a value or an error is handed to it through completeResume only when
 * tryResume or tryResumeWithException returns a non-null result.
 */
public final class ResumeOnce {
    public final CancellableContinuationImpl continuation;
    public final AtomicBoolean resumed;

    public ResumeOnce(CancellableContinuationImpl continuation, Function0<Object> onCancel) {
        this.continuation = continuation;
        this.resumed = new AtomicBoolean(false);
        // Registers a CancellationHandler holding this instance and onCancel at construction,
        // before any resume call.
        continuation.invokeOnCancellation(new CancellationHandler(2, this, onCancel));
    }

    public final void resume(Object value) {
        CancellableContinuationImpl continuation = this.continuation;
        Object result = continuation.tryResume(value, null);
        // A null result leaves resumed false and skips completeResume.
        if (result == null) {
            return;
        }
        this.resumed.set(true);
        continuation.completeResume(result);
    }

    public final void resumeWithException(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        CancellableContinuationImpl continuation = this.continuation;
        Object result = continuation.tryResumeWithException(error);
        if (result == null) {
            return;
        }
        this.resumed.set(true);
        continuation.completeResume(result);
    }
}
