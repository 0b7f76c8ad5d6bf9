/*
 * Immutable holder of the package, purchase token, access token, product id and subscription flag
 * for one purchase verification; the flag is a boxed Boolean, so it can also be null.
 */
package zaltalin;

/** What a Play Developer API purchase verification needs. */
public final class GoogleOptions {
    public final String packageName;
    public final String purchaseToken;
    public final String accessToken;
    public final String productId;
    public final Boolean subscription;

    public GoogleOptions(String packageName, String purchaseToken, String accessToken, String productId, Boolean subscription) {
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.accessToken = accessToken;
        this.productId = productId;
        this.subscription = subscription;
    }
}
