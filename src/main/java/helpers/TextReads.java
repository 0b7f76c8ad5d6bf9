package helpers;

import java.io.Reader;

/** Renamed kotlin.io.TextStreamsKt.readText. */
public final class TextReads {
    private TextReads() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
