/*
 * A purchase error about one product.
 */
package iap;

/** A purchase error about one product. */
public class ProductPurchaseError extends PurchaseError {
    public final String productReference;

    public ProductPurchaseError(String code, String message, String productReference) {
        // The product reference is also passed as the base error's reference, so both hold the
        // same value.
        super(code, message, productReference);
        this.productReference = productReference;
    }
}
