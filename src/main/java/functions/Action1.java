package functions;

/** Renamed kotlin.jvm.functions.Function1. */
public interface Action1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
