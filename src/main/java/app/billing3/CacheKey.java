/*
 * Map key pairing a product id with a product type for the bridge's product-details cache. The
 * constructor rejects null for either part, and equals and hashCode use both, so the same id under
 * two types gives two separate entries.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import text.Messages;

public final class CacheKey {
    public final String productId;
    public final String productType;

    public CacheKey(String productId, String productType) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.productId = productId;
        this.productType = productType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        if (!Intrinsics.areEqual(this.productId, cacheKey.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, cacheKey.productType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a productId hash of 2 and a productType hash of 5 give 2 * 31 + 5 = 67; large
        // hashes wrap on overflow, which hashing tolerates.
        return this.productType.hashCode() + (this.productId.hashCode() * 31);
    }

    public final String toString() {
        return Messages.concat("CacheKey(productId=", this.productId, ", productType=", this.productType, ")");
    }
}
