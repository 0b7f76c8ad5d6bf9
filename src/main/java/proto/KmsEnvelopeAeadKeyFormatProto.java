package proto;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto KmsEnvelopeAeadKeyFormat (kek_uri, dek_template), over the real message; f() serializes.
 */
public final class KmsEnvelopeAeadKeyFormatProto {

    public final KmsEnvelopeAeadKeyFormat message;

    public KmsEnvelopeAeadKeyFormatProto(KmsEnvelopeAeadKeyFormat message) {
        this.message = message;
    }

    public static KmsEnvelopeAeadKeyFormatProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsEnvelopeAeadKeyFormatProto(KmsEnvelopeAeadKeyFormat.parseFrom(bytes, registry));
    }

    public ByteString f() {
        return message.toByteString();
    }
}
