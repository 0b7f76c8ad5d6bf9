package zaltalin.support;

/** A misuse by the caller (bad arguments); also known as w0 and m1_2. */
public class DeveloperError extends iap.PurchaseError {
    public static final String CODE = "developer-error";

    public DeveloperError(String message) {
        super(CODE, message, null);
    }
}
