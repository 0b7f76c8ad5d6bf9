/*
 * Pairs a store client object with a generation number, compared by both fields.
 * ContinuationRunner kind 0 builds one from the current connection state and matches it against a
 * ConnectionRequest, comparing the client by reference rather than through this class's equals.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveStoreConnection {
    public final Object client;
    public final long generation;

    public ActiveStoreConnection(long generation, Object client) {
        this.client = client;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveStoreConnection)) {
            return false;
        }
        ActiveStoreConnection activeStoreConnection = (ActiveStoreConnection) obj;
        return Intrinsics.areEqual(this.client, activeStoreConnection.client) && this.generation == activeStoreConnection.generation;
    }

    @Override
    public final int hashCode() {
        Object obj = this.client;
        // A null client contributes 0, so the hash is just the generation's hash plus 31 times the
        // client's hash.
        return Long.hashCode(this.generation) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ActiveStoreConnection(client=" + this.client + ", generation=" + this.generation + ")";
    }
}
