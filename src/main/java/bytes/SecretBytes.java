package bytes;

/**
 * Tink SecretBytes: secret key material.
 */
public final class SecretBytes {

    public final ByteSequence bytes;

    public SecretBytes(ByteSequence bytes) {
        this.bytes = bytes;
    }
}
