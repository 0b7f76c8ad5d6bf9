package app.purchase;

import java.util.concurrent.atomic.AtomicReference;

import storage.DataStoreHandle;

/** Settings kept in a DataStore (loader) with the latest value held in memory (cache). */
public final class CachedSettings {
    public final DataStoreHandle loader;
    public final AtomicReference<Object> cache = new AtomicReference<>();

    public CachedSettings(DataStoreHandle loader) {
        this.loader = loader;
    }
}
