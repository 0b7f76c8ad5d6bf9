package zaltalin.support;

/** Unchecked failure of a purchases query. */
public class BillingException extends IapException {
    public BillingException(String message) {
        super(message);
    }
}
