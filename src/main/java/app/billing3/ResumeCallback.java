/*
 * Adapts a success or failure outcome for a ConnectionRequest into at most one resumption of a
 * ResumeOnce, gated by PluginBridge.claimCompletion. ResumeHandler creates one instance of each
 * kind and calls them with a value or error plus a beforeResume step. That step is handed to
 * claimCompletion, not run here. When the claim is not granted, the call does nothing and returns
 * Unit.
 */
package app.billing3;

import plugin.bridge.PluginBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 handles a success value and any other kind handles a Throwable. Both resume the
 * continuation only when PluginBridge.claimCompletion returns a claimed CompletionClaim.
 */
public final class ResumeCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final PluginBridge owner;
    public final ConnectionRequest request;
    public final ResumeOnce callback;

    public ResumeCallback(PluginBridge pluginBridge, ConnectionRequest connectionRequest, ResumeOnce resumeOnce, int kind) {
        this.kind = kind;
        this.owner = pluginBridge;
        this.request = connectionRequest;
        this.callback = resumeOnce;
    }

    @Override
    public final Object invoke(Object obj, Object beforeResumeArg) {
        switch (this.kind) {
            case 0:
                Function0<Object> beforeResume = (Function0<Object>) beforeResumeArg;
                Intrinsics.checkNotNullParameter(beforeResume, "beforeResume");
                PluginBridge pluginBridge = this.owner;
                CompletionClaim runOnce = PluginBridge.claimCompletion(pluginBridge, this.request, beforeResume);
                // A claimed result with an error turns this success into a failure, so the
                // continuation receives the claim's exception instead of obj.
                if (runOnce.claimed) {
                    Throwable th = runOnce.error;
                    if (th != null) {
                        this.callback.resumeWithException(th);
                    } else {
                        this.callback.resume(obj);
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) obj;
                Function0<Object> failureBeforeResume = (Function0<Object>) beforeResumeArg;
                Intrinsics.checkNotNullParameter(error, "error");
                Intrinsics.checkNotNullParameter(failureBeforeResume, "beforeResume");
                PluginBridge failureOwner = this.owner;
                CompletionClaim failureClaim = PluginBridge.claimCompletion(failureOwner, this.request, failureBeforeResume);
                if (failureClaim.claimed) {
                    Throwable claimedError = failureClaim.error;
                    if (claimedError != null) {
                        // The claim's error, when present, replaces the incoming error. For
                        // example, claimCompletion returning error E resumes with E, not with the
                        // original throwable.
                        error = claimedError;
                    }
                    this.callback.resumeWithException(error);
                }
                return Unit.INSTANCE;
        }
    }
}
