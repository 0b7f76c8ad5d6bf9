package zaltalin.support;

/** Which products a fetch asks for: the product type as Dart spells it ("in-app", "subs", "all", ...). */
public final class ProductSettings {
    public final String type;

    public ProductSettings(String type) {
        this.type = type;
    }
}
