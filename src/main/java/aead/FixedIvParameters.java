package aead;

/**
 * Tink AesGcmParameters: IV size and tag size in bytes.
 */
public final class FixedIvParameters {

    public final int ivSize;

    public final int tagSize;

    public FixedIvParameters(int ivSize, int tagSize) {
        this.ivSize = ivSize;
        this.tagSize = tagSize;
    }
}
