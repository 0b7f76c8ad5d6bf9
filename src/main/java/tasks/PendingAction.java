package tasks;

import app.billing3.ConnectionRequest;
import functions.Action0;

/** Fails a drained request with the error its onDrain action gives. */
public final class PendingAction implements Action0 {
    public final int kind;
    public final ConnectionRequest request;
    public final Action0 onDrain;

    public PendingAction(int kind, ConnectionRequest request, Action0 onDrain) {
        this.kind = kind;
        this.request = request;
        this.onDrain = onDrain;
    }

    @Override
    public Object invoke() {
        request.connection.fail((Throwable) onDrain.invoke());
        return kotlin.Unit.INSTANCE;
    }
}
