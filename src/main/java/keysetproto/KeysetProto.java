package keysetproto;

import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto Keyset, over the real message.
 */
public final class KeysetProto {

    public final Keyset message;

    public KeysetProto(Keyset message) {
        this.message = message;
    }

    public static KeysetProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KeysetProto(Keyset.parseFrom(bytes, registry));
    }

    public byte[] toByteArray() {
        return message.toByteArray();
    }

    public int getKeyCount() {
        return message.getKeyCount();
    }
}
