/*
 * Names one connection attempt by its non-null client and generation, and carries its pending
 * connection. ContinuationRunner checks and removes these against PluginBridge's tracked set.
 */
package app.billing3;

import iap.PendingConnection;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionRequest {
    public final Object client;
    public final long generation;
    public final PendingConnection connection;

    public ConnectionRequest(Object client, long generation, PendingConnection continuation) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
        this.generation = generation;
        this.connection = continuation;
    }
}
