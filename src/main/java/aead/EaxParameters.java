package aead;

/**
 * Tink AesEaxParameters: IV size and tag size in bytes.
 */
public final class EaxParameters {

    public final int ivSize;

    public final int tagSize;

    public EaxParameters(int ivSize, int tagSize) {
        this.ivSize = ivSize;
        this.tagSize = tagSize;
    }
}
