package functions;

/** Renamed kotlin.jvm.functions.Function2, the name billing3 uses; one type with BiAction. */
public interface Combiner extends BiAction {
}
