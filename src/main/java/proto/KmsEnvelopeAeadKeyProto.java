/*
 * Wraps a KmsEnvelopeAeadKey message with its version and envelope params, with protobuf parsing,
 * serialization and text form. Unlike KmsAeadKeyProto, it takes and returns the raw
 * KmsEnvelopeAeadKeyFormat message rather than a wrapper.
 */
package proto;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto KmsEnvelopeAeadKey (version, params), over the real message.
 */
public final class KmsEnvelopeAeadKeyProto {

    /**
     * Not final, because setParams swaps in a rebuilt copy, since the message itself cannot
     * change.
     */
    KmsEnvelopeAeadKey message;

    KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey message) {
        this.message = message;
    }

    public static KmsEnvelopeAeadKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey.parseFrom(bytes, registry));
    }

    public static GeneratedMessageLiteBuilder newBuilder() {
        // The function passed here puts the same immutable message in a new wrapper.
        return new GeneratedMessageLiteBuilder(new KmsEnvelopeAeadKeyProto(KmsEnvelopeAeadKey.getDefaultInstance()),
                m -> new KmsEnvelopeAeadKeyProto(((KmsEnvelopeAeadKeyProto) m).message));
    }

    public static void setParams(KmsEnvelopeAeadKeyProto key, KmsEnvelopeAeadKeyFormat params) {
        // Only this wrapper sees the new params; other wrappers around the old message keep the
        // old ones.
        key.message = key.message.toBuilder().setParams(params).build();
    }

    public int getVersion() {
        return message.getVersion();
    }

    public KmsEnvelopeAeadKeyFormat getParams() {
        // Returns the stored message itself; it is immutable, so changing the params needs
        // setParams.
        return message.getParams();
    }

    public ByteString toByteString() {
        return message.toByteString();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
