/*
 * Nine purchase states as plain constants, with no fields or parsing.
 */
package zaltalin.support;

public enum IapkitPurchaseState {
    Pending, ReadyToConsume, Consumed, Entitled, PendingAcknowledgment, Canceled, Expired, Inauthentic, Unknown
}
