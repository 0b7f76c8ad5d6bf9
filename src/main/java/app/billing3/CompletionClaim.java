/*
 * Result returned by PluginBridge.claimCompletion. claimed decides whether ResumeCallback resumes
 * the continuation at all, and a non-null error makes it resume with that exception instead of the
 * normal value.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionClaim {
    public final Throwable error;
    public final boolean claimed;

    public CompletionClaim(Throwable th, boolean claimed) {
        this.claimed = claimed;
        this.error = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompletionClaim) {
            CompletionClaim completionClaim = (CompletionClaim) obj;
            if (this.claimed == completionClaim.claimed && Intrinsics.areEqual(this.error, completionClaim.error)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int m = Boolean.hashCode(this.claimed) * 31;
        Throwable th = this.error;
        return m + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        return "CompletionClaim(claimed=" + this.claimed + ", error=" + this.error + ")";
    }

    /**
     * The default is unclaimed with no error, so a ResumeCallback that receives it resumes
     * nothing.
     */
    public CompletionClaim() {
        this(null, false);
    }
}
