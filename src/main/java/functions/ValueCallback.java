package functions;

/** Renamed kotlin.jvm.functions.Function1, the name billing3 uses; one type with Action1. */
public interface ValueCallback extends Action1 {
}
