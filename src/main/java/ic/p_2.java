package ic;

/** Renamed kotlin.jvm.functions.Function2 (suspend lambdas: invoke(receiver, continuation)). */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
