package zb;

import kotlin.jvm.functions.Function2;

/** Renamed EmptyCoroutineContext (a). */
public final class i implements h_2 {
    public static final i a = new i();

    private i() {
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
    public h_2 minusKey(Object key) {
        return this;
    }

    @Override
    public h_2 plus(h_2 context) {
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
