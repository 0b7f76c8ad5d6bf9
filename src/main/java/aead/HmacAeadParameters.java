package aead;

/**
 * Tink AesCtrHmacAeadParameters: IV size, tag size and HMAC hash.
 */
public final class HmacAeadParameters {

    /** Prints as the JCE hash name ("SHA256"). */
    public enum HashType {
        SHA1,
        SHA224,
        SHA256,
        SHA384,
        SHA512
    }

    public final int ivSize;

    public final int tagSize;

    public final HashType hashType;

    public HmacAeadParameters(int ivSize, int tagSize, HashType hashType) {
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.hashType = hashType;
    }
}
