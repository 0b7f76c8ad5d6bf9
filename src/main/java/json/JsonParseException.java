/*
 * Subclass of Gson's JsonParseException whose three constructors forward a message, a message with
 * a cause, or a cause alone.
 */
package json;

public final class JsonParseException extends com.google.gson.JsonParseException {
    public JsonParseException(String str) {
        super(str);
    }

    public JsonParseException(String str, Throwable th) {
        super(str, th);
    }

    public JsonParseException(Throwable th) {
        super(th);
    }
}
