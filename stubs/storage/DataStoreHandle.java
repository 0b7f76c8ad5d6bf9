// Stand-in for AndroidX DataStore (AAR only): the stored value as a flow.
package storage;

import kotlinx.coroutines.flow.Flow;

public interface DataStoreHandle {
    Flow<Object> getData();
}
