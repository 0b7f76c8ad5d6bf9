package handlers;

import app.billing3.ResumeOnce;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged invokeOnCancellation handlers. Kind 2: when the waiter is cancelled before ResumeOnce
 * resumed it, the captured cancel action runs.
 */
public final class CancellationHandler implements Function1<Throwable, Unit> {
    private final int kind;
    private final Object owner;
    private final Object action;

    public CancellationHandler(int kind, Object owner, Object action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public Unit invoke(Throwable cause) {
        switch (kind) {
            default:
                if (!((ResumeOnce) owner).resumed.get() && action != null) {
                    ((Function0) action).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
