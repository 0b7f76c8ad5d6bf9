package plugin.bridge;

/**
 * Tink AesSivParameters (key size in bytes).
 */
public final class SivConfig {

    public final int keySize;

    public final SivVariant variant;

    public SivConfig(int keySize, SivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != SivVariant.NO_PREFIX;
    }
}
