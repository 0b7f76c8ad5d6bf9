package zaltalin.support;

/** A misuse by the caller (bad arguments). */
public class DeveloperError extends iap.PurchaseError {
    public static final String CODE = "developer-error";

    public DeveloperError(String message) {
        super(CODE, message, null);
    }
}
