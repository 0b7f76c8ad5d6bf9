package functions;

/** Renamed kotlin.jvm.functions.Function1, the name billing3 uses. */
public interface ValueCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
