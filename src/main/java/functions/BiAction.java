package functions;

/** Renamed kotlin.jvm.functions.Function2. */
public interface BiAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
