package iap;

/** The waiter of an operation registered on a connection; fail ends the wait with an error. */
public interface PendingConnection {
    void fail(Throwable error);
}
