/*
 * Acts as the context with no elements: lookups find nothing, folds return the initial value,
 * removal returns itself, and plus yields the added context.
 */
package zb;

import kotlin.jvm.functions.Function2;

/** Renamed EmptyCoroutineContext (INSTANCE). */
public final class EmptyContext implements Context {
    /**
     * Single shared instance; other contexts detect emptiness by comparing against it.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public Context minusKey(Object key) {
        return this;
    }

    @Override
    public Context plus(Context context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
