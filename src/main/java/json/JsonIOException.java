package json;

/** Reading the JSON source failed (Gson's JsonIOException). */
public final class JsonIOException extends com.google.gson.JsonParseException {
    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
