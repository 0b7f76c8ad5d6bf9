package ic;

/** Renamed kotlin.jvm.functions.Function1 (also a suspend block: invoke(continuation)). */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
