package functions;

/** Renamed kotlin.jvm.functions.Function0, the name billing3 uses; one type with Action0. */
public interface Action extends Action0 {
}
