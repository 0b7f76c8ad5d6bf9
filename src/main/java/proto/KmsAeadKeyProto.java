/*
 * Wraps a KmsAeadKey message holding a version and KMS key-format params. setParams rebuilds the
 * immutable message with the new params, and getParams wraps the stored params in a new
 * KmsAeadKeyFormatProto on each call.
 */
package proto;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto KmsAeadKey (version, params), over the real message.
 */
public final class KmsAeadKeyProto {

    /**
     * Not final, because setParams swaps in a rebuilt message.
     */
    KmsAeadKey message;

    KmsAeadKeyProto(KmsAeadKey message) {
        this.message = message;
    }

    public static KmsAeadKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsAeadKeyProto(KmsAeadKey.parseFrom(bytes, registry));
    }

    public static GeneratedMessageLiteBuilder newBuilder() {
        return new GeneratedMessageLiteBuilder(new KmsAeadKeyProto(KmsAeadKey.getDefaultInstance()),
                m -> new KmsAeadKeyProto(((KmsAeadKeyProto) m).message));
    }

    public static void setParams(KmsAeadKeyProto key, KmsAeadKeyFormatProto params) {
        // Copies the params message as it stands now; a later setKeyUri on the same format wrapper
        // does not reach this key.
        key.message = key.message.toBuilder().setParams(params.message).build();
    }

    public int getVersion() {
        return message.getVersion();
    }

    public KmsAeadKeyFormatProto getParams() {
        // Each call returns a fresh wrapper, so setKeyUri on it changes only that wrapper and
        // never this key's stored params.
        return new KmsAeadKeyFormatProto(message.getParams());
    }

    public ByteString toByteString() {
        return message.toByteString();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
