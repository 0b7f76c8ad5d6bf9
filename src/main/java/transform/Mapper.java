package transform;

/** Renamed Guava Function. */
public interface Mapper extends com.google.common.base.Function<Object, Object> {
}
