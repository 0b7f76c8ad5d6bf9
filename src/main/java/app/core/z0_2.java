package app.core;

import kotlin.NoWhenBranchMatchedException;

/** The exception a Kotlin `when` without a matching branch throws (kind 13). */
public final class z0_2 extends NoWhenBranchMatchedException {
    public final int kind;

    public z0_2(int kind, byte marker) {
        this.kind = kind;
    }
}
