package mac;

/**
 * Tink HmacParameters (key size in bytes).
 */
public final class HmacConfig {

    public final int keySize;

    public final HmacVariant variant;

    public HmacConfig(int keySize, HmacVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != HmacVariant.NO_PREFIX;
    }
}
