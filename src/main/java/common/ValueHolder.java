package common;

/**
 * A mutable holder of one value (a RecyclerView, or Tink key material as a ByteSequence).
 */
public final class ValueHolder {

    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
