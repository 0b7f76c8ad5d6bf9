package iap;

/** The store client the module is connected through and the generation of that connection. */
public class ConnectionState {
    public store.StoreClient client;
    public long generation;
}
