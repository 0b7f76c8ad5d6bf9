/*
 * Gathers a KeyTemplate's type URL, value and prefix type in a protobuf builder, then wraps the
 * built message in a KeyTemplateProto.
 */
package proto;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

/**
 * Tink proto KeyTemplate.Builder.
 */
public final class KeyTemplateProtoBuilder {

    private final KeyTemplate.Builder builder = KeyTemplate.newBuilder();

    public void setTypeUrl(String typeUrl) {
        builder.setTypeUrl(typeUrl);
    }

    public void setValue(ByteString value) {
        builder.setValue(value);
    }

    public void setOutputPrefixType(OutputPrefixTypeProto type) {
        // Writes the ordinal as the proto number, the inverse of
        // KeyTemplateProto.getOutputPrefixType; CRUNCHY becomes 4.
        builder.setOutputPrefixTypeValue(type.ordinal());
    }

    public Object build() {
        return new KeyTemplateProto(builder.build());
    }
}
