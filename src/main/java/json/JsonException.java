package json;

/** Unchecked base of the JSON errors (Gson's JsonParseException). */
public class JsonException extends RuntimeException {
    public JsonException(String msg) {
        super(msg);
    }

    public JsonException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
