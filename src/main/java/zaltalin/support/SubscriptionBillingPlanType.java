/*
 * Enumerates three subscription billing plan kinds: UpFront, Monthly and Unknown.
 */
package zaltalin.support;

public enum SubscriptionBillingPlanType {
    UpFront, Monthly, Unknown
}
