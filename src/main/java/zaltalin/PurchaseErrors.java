/*
 * Shared purchase error for a failed verification, with no product attached.
 */
package zaltalin;

public final class PurchaseErrors {
    public static final iap.PurchaseError verifyFailed = new iap.PurchaseError("purchase-verification-failed", "Purchase verification failed", null);

    private PurchaseErrors() {
    }
}
