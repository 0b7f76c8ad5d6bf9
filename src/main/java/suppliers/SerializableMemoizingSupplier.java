/*
 * Serializable supplier that calls its delegate at most once, using double-checked locking, and
 * keeps the result for later calls.
 */
package suppliers;

import com.google.common.base.Supplier;

import java.io.Serializable;

/** Renamed Guava Suppliers.MemoizingSupplier: asks the delegate once, then keeps the value. */
public final class SerializableMemoizingSupplier implements Supplier<Object>, Serializable {
    /**
     * Kept after the first call rather than cleared, because it is the only state that is
     * serialized.
     */
    private final Supplier<Object> delegate;
    /**
     * Both cached fields are transient, so a deserialized copy starts uninitialized and calls the
     * delegate again on its first get.
     */
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableMemoizingSupplier(Supplier<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // Runs under the lock, so concurrent first callers trigger only one delegate
                    // call.
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
