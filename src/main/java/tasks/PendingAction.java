/*
 * Function object that fails a request's connection with the Throwable its onDrain returns, then
 * yields Unit.
 */
package tasks;

import app.billing3.ConnectionRequest;
import kotlin.jvm.functions.Function0;

/** Fails a drained request with the error its onDrain action gives. */
public final class PendingAction implements Function0<Object> {
    /**
     * Stored but not read by invoke.
     */
    public final int kind;
    public final ConnectionRequest request;
    public final Function0<Object> onDrain;

    public PendingAction(int kind, ConnectionRequest request, Function0<Object> onDrain) {
        this.kind = kind;
        this.request = request;
        this.onDrain = onDrain;
    }

    @Override
    public Object invoke() {
        // onDrain must return a Throwable; any other value makes the cast throw a
        // ClassCastException.
        request.connection.fail((Throwable) onDrain.invoke());
        return kotlin.Unit.INSTANCE;
    }
}
