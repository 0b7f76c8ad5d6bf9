/*
 * Supplier that calls its delegate at most once, using double-checked locking, and returns the
 * cached value on every call after that.
 */
package suppliers;

import com.google.common.base.Supplier;

/** Renamed Guava Suppliers.NonSerializableMemoizingSupplier: asks delegate once, then keeps the value. */
public final class MemoizingSupplier implements Supplier<Object> {
    /**
     * There is no constructor, so this must be set before the first get; it is cleared once the
     * value is taken.
     */
    public volatile Supplier<Object> delegate;
    private volatile boolean initialized;
    private Object value;

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    // initialized is volatile and written after value, so a thread that reads true
                    // also sees value.
                    initialized = true;
                    // Dropping the delegate lets whatever it references be collected, since it is
                    // never called again.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
