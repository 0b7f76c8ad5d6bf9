package tinkio;

import com.google.common.io.ByteStreams;
import com.google.crypto.tink.JsonKeysetReader;
import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Tink JsonKeysetReader: a keyset in Tink's JSON format, read from a stream.
 */
public final class TextKeysetReader {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private final InputStream stream;

    public TextKeysetReader(InputStream stream) {
        this.stream = stream;
    }

    /** A stream that fails throws IOException; text that is no JSON keyset, InvalidProtocolBufferException. */
    public Keyset read() throws IOException {
        byte[] json = ByteStreams.toByteArray(stream);
        try {
            return JsonKeysetReader.withBytes(json).read();
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }
}
