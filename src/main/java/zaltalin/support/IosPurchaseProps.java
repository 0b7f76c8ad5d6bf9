package zaltalin.support;

/** iOS props of a request (kept so a cross-platform request parses; Android ignores them). */
public final class IosPurchaseProps {
    public final String sku;
    public final Integer quantity;
    public final String appAccountToken;

    public IosPurchaseProps(String sku, Integer quantity, String appAccountToken) {
        this.sku = sku;
        this.quantity = quantity;
        this.appAccountToken = appAccountToken;
    }
}
