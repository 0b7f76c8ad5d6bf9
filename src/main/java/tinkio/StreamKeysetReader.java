package tinkio;

import java.io.InputStream;

/**
 * Tink BinaryKeysetReader: a serialized (binary proto) keyset on a stream.
 */
public final class StreamKeysetReader {

    public final InputStream stream;

    public StreamKeysetReader(InputStream stream) {
        this.stream = stream;
    }
}
