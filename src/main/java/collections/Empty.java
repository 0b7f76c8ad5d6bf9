package collections;

/** An empty singleton marker (ConfigRequester's initial request state). */
public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
