package jsonstream;

import java.io.IOException;

/** The JSON text is not well formed (Gson's MalformedJsonException). */
public final class MalformedJsonInputException extends IOException {
    public MalformedJsonInputException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
