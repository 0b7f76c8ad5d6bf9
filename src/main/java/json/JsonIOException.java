package json;

/** Reading the JSON source failed (Gson's JsonIOException). */
public final class JsonIOException extends JsonException {
    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
