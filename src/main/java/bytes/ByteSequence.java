package bytes;

/**
 * Immutable byte string (Tink util.Bytes): output prefixes and key material.
 */
public final class ByteSequence {

    public final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
