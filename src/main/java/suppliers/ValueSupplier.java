package suppliers;

/** Renamed Guava Supplier. */
public interface ValueSupplier extends com.google.common.base.Supplier<Object> {
}
