package zaltalin.support;

/** Another name of zaltalin.PurchaseErrorPayload. */
public class z1_2 extends zaltalin.PurchaseErrorPayload {
    public z1_2(String code, String message, String reference) {
        super(code, message, reference);
    }
}
