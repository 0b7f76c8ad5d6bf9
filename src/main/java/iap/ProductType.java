/*
 * Store product kinds, each carrying its store string, "inapp" or "subs".
 */
package iap;

public enum ProductType {
    InApp("inapp"), Subs("subs");

    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
