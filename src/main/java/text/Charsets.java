package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Renamed kotlin.text.Charsets; DEFAULT is UTF_8. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
