package tinkio;

import com.google.crypto.tink.JsonKeysetReader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import keysetproto.KeysetProto;

/**
 * Tink JsonKeysetReader: a keyset in Tink's JSON format, read from a stream.
 */
public final class TextKeysetReader {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private final InputStream stream;

    public TextKeysetReader(InputStream stream) {
        this.stream = stream;
    }

    public KeysetProto read() throws IOException {
        return new KeysetProto(JsonKeysetReader.withInputStream(stream).read());
    }
}
