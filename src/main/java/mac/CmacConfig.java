package mac;

/**
 * Tink AesCmacParameters (sizes in bytes).
 */
public final class CmacConfig {

    public final int keySize;

    public final int tagSize;

    public final CmacVariant variant;

    public CmacConfig(int keySize, int tagSize, CmacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != CmacVariant.NO_PREFIX;
    }
}
