package androidx.lifecycle;

import app.billing3.ActiveStoreConnection;
import iap.ConnectionState;

/** Gives the operation tracker the module's current connection; b is the module. */
public final class ConnectionSource {
    public final Object b;

    public ConnectionSource(Object module) {
        this.b = module;
    }

    public Object invoke() {
        ConnectionState state = (ConnectionState) b;
        return new ActiveStoreConnection(state.generation, state.client);
    }
}
