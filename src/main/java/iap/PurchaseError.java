package iap;

/** Another name of zaltalin.PurchaseErrorPayload (the error the module's listeners receive). */
public class PurchaseError extends zaltalin.PurchaseErrorPayload {
    public PurchaseError(String code, String message, String reference) {
        super(code, message, reference);
    }
}
