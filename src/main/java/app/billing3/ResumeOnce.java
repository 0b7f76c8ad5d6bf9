package app.billing3;

import app.billing.CountryInfo;
import checks.NullChecks;
import functions.Action;
import handlers.CancellationHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a continuation so a value or an error is handed to it through n only when E or F returns a
 * non-null result.
 */
public final class ResumeOnce {
    public final uc.l_2 continuation;
    public final AtomicBoolean resumed;

    public ResumeOnce(uc.l_2 continuation, Action onCancel) {
        this.continuation = continuation;
        this.resumed = new AtomicBoolean(false);
        // Registers a CancellationHandler holding this instance and onCancel at construction,
        // before any resume call.
        continuation.v(new CancellationHandler(2, this, onCancel));
    }

    public final void resume(Object value) {
        uc.l_2 continuation = this.continuation;
        CountryInfo result = continuation.E(value, null);
        // A null result leaves resumed false and skips n.
        if (result == null) {
            return;
        }
        this.resumed.set(true);
        continuation.n(result);
    }

    public final void resumeWithException(Throwable error) {
        NullChecks.checkNotNullParameter(error, "error");
        uc.l_2 continuation = this.continuation;
        CountryInfo result = continuation.F(error);
        if (result == null) {
            return;
        }
        this.resumed.set(true);
        continuation.n(result);
    }
}
