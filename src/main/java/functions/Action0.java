package functions;

/** Renamed kotlin.jvm.functions.Function0. functions.Action is the same type (it extends this). */
public interface Action0 extends kotlin.jvm.functions.Function0<Object> {
}
