package suppliers;

/** Renamed Guava Suppliers.NonSerializableMemoizingSupplier: asks delegate once, then keeps the value. */
public final class MemoizingSupplier implements ValueSupplier {
    public volatile ValueSupplier delegate;
    private volatile boolean initialized;
    private Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                    delegate = null;
                }
            }
        }
        return value;
    }
}
