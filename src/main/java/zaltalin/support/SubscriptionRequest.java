/*
 * Wraps a subscription request's per-platform options in a single final field.
 */
package zaltalin.support;

public final class SubscriptionRequest {
    public final SubscriptionRequestPlatforms platforms;

    public SubscriptionRequest(SubscriptionRequestPlatforms platforms) {
        this.platforms = platforms;
    }
}
