/*
 * Wraps a parsed KeyTemplate protobuf message and exposes its type URL, serialized value and
 * output prefix type; newBuilder returns a KeyTemplateProtoBuilder, whose build wraps a new
 * message in this class.
 */
package proto;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Tink proto KeyTemplate, over the real message.
 */
public final class KeyTemplateProto {

    public final KeyTemplate message;

    public KeyTemplateProto(KeyTemplate message) {
        this.message = message;
    }

    public static KeyTemplateProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new KeyTemplateProto(KeyTemplate.parseFrom(bytes, registry));
    }

    public static KeyTemplateProtoBuilder newBuilder() {
        return new KeyTemplateProtoBuilder();
    }

    public String getTypeUrl() {
        return message.getTypeUrl();
    }

    public ByteString getValue() {
        return message.getValue();
    }

    /** An unrecognized proto number reads as UNKNOWN_PREFIX. */
    public OutputPrefixTypeProto getOutputPrefixType() {
        // Maps the raw proto number to OutputPrefixTypeProto by ordinal, which relies on the enum
        // order matching the proto. For example, 3 gives RAW, while 7 or a negative number falls
        // back to UNKNOWN_PREFIX instead of throwing.
        int number = message.getOutputPrefixTypeValue();
        OutputPrefixTypeProto[] values = OutputPrefixTypeProto.values();
        return number >= 0 && number < values.length ? values[number] : OutputPrefixTypeProto.UNKNOWN_PREFIX;
    }
}
