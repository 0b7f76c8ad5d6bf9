package zaltalin.support;

import app.billing3.ResumeOnce;

/** The waiter of a billing operation: failing it resumes the suspended caller with the error. */
public final class OperationCallback implements iap.PendingConnection {
    public final ResumeOnce waiter;
    public final int kind;

    public OperationCallback(ResumeOnce waiter, int kind) {
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void fail(Throwable error) {
        waiter.resumeWithException(error);
    }
}
