/*
 * Value holder for one product query's outcome: the matched detail records and the list the query
 * reported as unfetched. equals compares both fields with their own equals, and hashCode combines
 * them as productDetails hash times 31 plus the unfetched hash. Both fields must be non-null,
 * since equals, hashCode and the comparison call methods on them directly.
 */
package app.billing3;

import java.util.List;

public final class ProductQueryResult {
    /**
     * Typed as Object, although the constructor accepts only a List.
     */
    public final Object productDetails;
    public final List unfetchedProducts;

    public ProductQueryResult(List productDetails, List unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductQueryResult)) {
            return false;
        }
        ProductQueryResult productQueryResult = (ProductQueryResult) other;
        if (!this.productDetails.equals(productQueryResult.productDetails)) {
            return false;
        }
        return this.unfetchedProducts.equals(productQueryResult.unfetchedProducts);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.unfetchedProducts.hashCode() + (this.productDetails.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ProductQueryResult(productDetails=" + this.productDetails + ", unfetchedProducts=" + this.unfetchedProducts + ")";
    }
}
