/*
 * Purchase error built from a billing response code. The constructor derives the error code with
 * codeFor and the message with message before storing the raw fields. codeFor is also public for
 * other callers, and notReady is a ready-made instance for code -1.
 */
package zaltalin.support;

import java.util.List;

/** A non-zero Play Billing response, as a purchase error whose code follows the response code. */
public class BillingError extends iap.PurchaseError {
    /** Companion object of the decompiled code (only its presence is checked). */
    public static final Object factory = new Object();
    public static final BillingError notReady = new BillingError(-1, "Billing client not ready");

    public final Integer responseCode;
    public final String debugMessage;
    public final List productIds;
    public final String productType;
    public final Boolean empty;

    public BillingError(Integer responseCode, String debugMessage, List productIds, String productType, Boolean empty) {
        // Both helpers are static because the super arguments must be computed before the instance
        // exists.
        super(codeFor(responseCode), message(responseCode, debugMessage), null);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.productIds = productIds;
        this.productType = productType;
        this.empty = empty;
    }

    public BillingError(int responseCode, String debugMessage) {
        this(responseCode, debugMessage, null, null, null);
    }

    private static String message(Integer code, String debugMessage) {
        // A null or empty debug message falls back to the code, so code 7 with no message gives
        // Billing response code 7.
        return debugMessage == null || debugMessage.isEmpty() ? "Billing response code " + code : debugMessage;
    }

    /** The module's error code for a Play Billing response code. */
    public static String codeFor(Integer responseCode) {
        // This check comes first because switching on a null Integer would throw when it is
        // unboxed.
        if (responseCode == null) {
            return "unknown";
        }
        switch (responseCode) {
            case -3:
            case -1:
                return "not-prepared";
            case -2:
                return "feature-not-supported";
            case 1:
                return "user-cancelled";
            case 2:
            case 6:
                return "service-error";
            case 3:
                return "billing-unavailable";
            case 4:
                return "item-unavailable";
            case 5:
                return "developer-error";
            case 7:
                return "already-owned";
            case 8:
                return "item-not-owned";
            case 12:
                return "network-error";
            // Codes without a case, such as 9, 10 or 11, map to unknown. Some codes share a
            // result: 6 gives service-error like 2, and -3 gives not-prepared like -1.
            default:
                return "unknown";
        }
    }
}
