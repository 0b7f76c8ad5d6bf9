package zb;

import kotlin.jvm.functions.Function2;

/** Renamed CoroutineContext.Element: a context holding only itself under its key. */
public interface f_2 extends h_2 {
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
    default h_2 minusKey(Object key) {
        return getKey() == key ? i.a : this;
    }
}
