/*
 * Wraps the per-platform props of one purchase request in a single field.
 */
package zaltalin.support;

public final class PurchaseRequest {
    public final PurchaseRequestPlatforms platforms;

    public PurchaseRequest(PurchaseRequestPlatforms platforms) {
        this.platforms = platforms;
    }
}
