/*
 * Wraps a KmsAeadKeyFormat message that holds a KMS key URI. Because protobuf messages are
 * immutable, setKeyUri replaces the wrapper's field with a rebuilt copy. newBuilder gives
 * GeneratedMessageLiteBuilder a wrapper around the default instance, plus a function that puts the
 * same message in a new wrapper.
 */
package proto;

import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLiteBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto KmsAeadKeyFormat (key_uri), over the real message.
 */
public final class KmsAeadKeyFormatProto {

    /**
     * Not final, because setKeyUri swaps in a rebuilt message.
     */
    KmsAeadKeyFormat message;

    KmsAeadKeyFormatProto(KmsAeadKeyFormat message) {
        this.message = message;
    }

    public static KmsAeadKeyFormatProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KmsAeadKeyFormatProto(KmsAeadKeyFormat.parseFrom(bytes, registry));
    }

    public static GeneratedMessageLiteBuilder newBuilder() {
        return new GeneratedMessageLiteBuilder(new KmsAeadKeyFormatProto(KmsAeadKeyFormat.getDefaultInstance()),
                m -> new KmsAeadKeyFormatProto(((KmsAeadKeyFormatProto) m).message));
    }

    public static void setKeyUri(KmsAeadKeyFormatProto format, String keyUri) {
        // Only this wrapper sees the new URI; a KmsAeadKeyProto that already took the old message
        // through setParams keeps the old URI.
        format.message = format.message.toBuilder().setKeyUri(keyUri).build();
    }

    public String getKeyUri() {
        return message.getKeyUri();
    }

    public ByteString toByteString() {
        return message.toByteString();
    }
}
