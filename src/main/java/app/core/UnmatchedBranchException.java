package app.core;

import kotlin.NoWhenBranchMatchedException;

/** The exception a Kotlin `when` without a matching branch throws (kind 13). */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
    public final int kind;

    public UnmatchedBranchException(int kind, byte marker) {
        this.kind = kind;
    }
}
