// Stand-in for Firebase's Lazy (firebase-components): computes its value once, on first get().
package components;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

public final class LazyValue {
    private final com.google.common.base.Supplier<?> value;

    public LazyValue(Supplier<?> supplier) {
        this.value = Suppliers.memoize(supplier::get);
    }

    public Object get() {
        return value.get();
    }
}
