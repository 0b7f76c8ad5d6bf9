package zaltalin.support;

/** Which products a fetch asks for: the product type ("inapp", "subs" or "all"). */
public final class ProductSettings {
    public final String type;

    public ProductSettings(String type) {
        this.type = type;
    }
}
