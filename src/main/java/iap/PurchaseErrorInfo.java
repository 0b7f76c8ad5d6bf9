/*
 * Carries one purchase error's code, texts, affected items and status in final fields; the
 * constructor copies nothing, so items is the caller's own list.
 */
package iap;

import java.util.List;

/** The value a one-shot purchase-error wait resumes with. */
public final class PurchaseErrorInfo {
    public final PurchaseErrorCode code;
    public final String description;
    /**
     * Boolean and Integer are boxed, so an absent flag or status code can be held as null.
     */
    public final Boolean flag;
    public final String message;
    public final String reference;
    public final List items;
    public final String note;
    public final Integer statusCode;

    public PurchaseErrorInfo(PurchaseErrorCode code, String description, Boolean flag, String message, String reference, List items, String note, Integer statusCode) {
        this.code = code;
        this.description = description;
        this.flag = flag;
        this.message = message;
        this.reference = reference;
        this.items = items;
        this.note = note;
        this.statusCode = statusCode;
    }
}
