/*
 * Pairs the success and failure ResumeCallbacks so that a connection request can be settled
 * through one object. succeed and fail each build a fresh IndexedAction(14) as the beforeResume
 * step and pass it, with the value or the error, to the matching callback.
 */
package app.billing3;

import callbacks.IndexedAction;

public final class ResumeHandler {
    public final ResumeCallback onSuccess;
    public final ResumeCallback onFailure;

    public ResumeHandler(ContinuationRunner continuationRunner, ResumeCallback onSuccess, ResumeCallback onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    public static void fail(ResumeHandler resumeHandler, Throwable th) {
        IndexedAction beforeResume = new IndexedAction(14);
        resumeHandler.getClass();
        resumeHandler.onFailure.invoke(th, beforeResume);
    }

    public static void succeed(ResumeHandler resumeHandler, Object obj) {
        IndexedAction beforeResume = new IndexedAction(14);
        resumeHandler.onSuccess.invoke(obj, beforeResume);
    }
}
