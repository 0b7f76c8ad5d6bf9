package zb;

import app.billing3.ContextFoldFunction;

import kotlin.jvm.functions.Function2;

/**
 * Renamed kotlin.coroutines.CoroutineContext (the decompiled copy, keyed by objects): elements
 * (f_2), the empty context (i.a) and combined contexts (b_2). plus folds with ContextFoldFunction(5).
 */
public interface h_2 {
    Object get(Object key);

    Object fold(Object initial, Function2 operation);

    h_2 minusKey(Object key);

    default h_2 plus(h_2 context) {
        return context == i.a ? this : (h_2) context.fold(this, new ContextFoldFunction(5));
    }
}
