package billingcore;

import app.billing3.CacheKey;

/**
 * Two-slot holder. Kind 22 is Play's QueryProductDetailsParams.Product builder: primary = product id,
 * secondary = product type, build() gives the product (an id/type CacheKey).
 */
public final class SharedHolder {
    public final int kind;
    public Object primary;
    public Object secondary;

    public SharedHolder(int kind) {
        this.kind = kind;
    }

    public Object build() {
        if (primary == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (secondary == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new CacheKey((String) primary, (String) secondary);
    }
}
