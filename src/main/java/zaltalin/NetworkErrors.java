/*
 * Shared purchase error with code network-error and no product.
 */
package zaltalin;

public final class NetworkErrors {
    public static final iap.PurchaseError error = new iap.PurchaseError("network-error", "Network error", null);

    private NetworkErrors() {
    }
}
