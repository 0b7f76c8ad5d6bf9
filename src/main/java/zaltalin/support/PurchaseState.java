/*
 * Enumerates the three states a purchase can be in: pending, purchased or unknown.
 */
package zaltalin.support;

public enum PurchaseState {
    Pending, Purchased, Unknown
}
