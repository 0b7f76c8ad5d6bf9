package zaltalin.support;

/** A failure of the IAP module. */
public class IapException extends RuntimeException {
    public IapException(String message) {
        super(message);
    }
}
