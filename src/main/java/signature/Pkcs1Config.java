package signature;

/**
 * Tink RsaSsaPkcs1Parameters (modulus size in bits).
 */
public final class Pkcs1Config {

    public final int modulusSize;

    public final Pkcs1Variant variant;

    public Pkcs1Config(int modulusSize, Pkcs1Variant variant) {
        this.modulusSize = modulusSize;
        this.variant = variant;
    }

    /** Every variant but NO_PREFIX puts the key id in the output prefix. */
    public boolean hasIdRequirement() {
        return variant != Pkcs1Variant.NO_PREFIX;
    }
}
