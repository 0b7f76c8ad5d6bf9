package signature;

/**
 * Tink RsaSsaPssParameters (modulus size in bits).
 */
public final class PssConfig {

    public final int modulusSize;

    public final PssVariant variant;

    public PssConfig(int modulusSize, PssVariant variant) {
        this.modulusSize = modulusSize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != PssVariant.NO_PREFIX;
    }
}
