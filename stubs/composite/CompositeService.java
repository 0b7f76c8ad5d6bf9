// Stand-in for the Firebase service a generated factory (kind 4) builds from a coroutine context, an input and a DataStore.
package composite;

import app.billing2.ServiceInput;
import coroutines.ContextHolder;
import storage.DataStoreHandle;

public final class CompositeService {
    public final ContextHolder context;
    public final ServiceInput input;
    public final DataStoreHandle dataStore;

    public CompositeService(ContextHolder context, ServiceInput input, DataStoreHandle dataStore) {
        this.context = context;
        this.input = input;
        this.dataStore = dataStore;
    }
}
