package zaltalin.support;

/** Another name of DeveloperError. */
public final class w0 extends DeveloperError {
    public w0(String message) {
        super(message);
    }
}
