package zaltalin.support;

/** A purchase of any store. */
public abstract class StorePurchase {
}
