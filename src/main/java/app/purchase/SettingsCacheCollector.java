/*
 * FlowCollector that keeps only the latest value. Each emit overwrites the AtomicReference passed
 * in and returns at once without suspending, so readers always see the newest settings.
 */
package app.purchase;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Puts every collected settings value into the in-memory cache. */
public final class SettingsCacheCollector implements FlowCollector<Object> {
    public final AtomicReference<Object> cache;

    public SettingsCacheCollector(AtomicReference<Object> cache) {
        this.cache = cache;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        cache.set(value);
        return Unit.INSTANCE;
    }
}
