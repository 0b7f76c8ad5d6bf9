package keysetproto;

import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tink proto EncryptedKeyset (the encrypted keyset bytes), over the real message.
 */
public final class EncryptedKeysetProto {

    private final EncryptedKeyset message;

    private EncryptedKeysetProto(EncryptedKeyset message) {
        this.message = message;
    }

    public static EncryptedKeysetProto parseFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return new EncryptedKeysetProto(EncryptedKeyset.parseFrom(stream, registry));
    }

    public ByteString getEncryptedKeyset() {
        return message.getEncryptedKeyset();
    }
}
