package iap;

import java.util.List;

/** A purchase error from the store with its HTTP-like status and the items it concerns. */
public class DetailedPurchaseError extends PurchaseError {
    public final Integer statusCode;
    public final List items;
    public final String note;
    public final Boolean flag;

    public DetailedPurchaseError(String code, String message, String reference, Integer statusCode, List items, String note, Boolean flag) {
        super(code, message, reference);
        this.statusCode = statusCode;
        this.items = items;
        this.note = note;
        this.flag = flag;
    }
}
