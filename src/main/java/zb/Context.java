package zb;

import app.billing3.ContextFoldFunction;

import kotlin.jvm.functions.Function2;

/**
 * Renamed kotlin.coroutines.CoroutineContext (the decompiled copy, keyed by objects): elements
 * (Element), the empty context (EmptyContext.INSTANCE) and combined contexts (CombinedContext).
 * plus folds with ContextFoldFunction(5).
 */
public interface Context {
    Object get(Object key);

    Object fold(Object initial, Function2 operation);

    Context minusKey(Object key);

    default Context plus(Context context) {
        return context == EmptyContext.INSTANCE ? this : (Context) context.fold(this, new ContextFoldFunction(5));
    }
}
