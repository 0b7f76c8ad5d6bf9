package helpers;

import java.io.InputStream;
import java.io.OutputStream;

/** Renamed kotlin.io.ByteStreamsKt.copyTo(in, out, 8192). */
public final class Streams {
    private Streams() {
    }

    public static long copy(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }
}
