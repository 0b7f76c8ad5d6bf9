// Stand-in for Play Billing's QueryProductDetailsResult: the details found and the products not fetched.
package purchase;

import java.util.List;

public final class PurchaseInfo {
    public final List purchases;
    public final List unfetched;

    public PurchaseInfo(List purchases, List unfetched) {
        this.purchases = purchases;
        this.unfetched = unfetched;
    }
}
