/*
 * Gives an element default one-entry context behaviour: get and minusKey match keys by identity
 * (==), and fold applies the operation once, to the element itself.
 */
package zb;

import kotlin.jvm.functions.Function2;

/** Renamed CoroutineContext.Element: a context holding only itself under its key. */
public interface Element extends Context {
    Object getKey();

    @Override
    default Object get(Object key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default Context minusKey(Object key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }
}
