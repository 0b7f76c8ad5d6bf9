/*
 * Error codes the module reports, each tied to one fixed string.
 */
package iap;

/** Error codes the module reports; value is the code string. */
public enum PurchaseErrorCode {
    /**
     * Each value is the constant's name in lower case with hyphens between the words; for example,
     * UserCancelled gives "user-cancelled".
     */
    Unknown("unknown"), UserCancelled("user-cancelled"), ServiceError("service-error"), DeveloperError("developer-error"),
    NotPrepared("not-prepared"), FeatureNotSupported("feature-not-supported"), BillingUnavailable("billing-unavailable"),
    ItemUnavailable("item-unavailable"), AlreadyOwned("already-owned"), ItemNotOwned("item-not-owned"),
    NetworkError("network-error"), PurchaseVerificationFailed("purchase-verification-failed");

    public final String value;

    PurchaseErrorCode(String value) {
        this.value = value;
    }
}
