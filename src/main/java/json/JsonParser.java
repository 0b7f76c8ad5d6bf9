/*
 * Binds JSON text to the token's raw class through a Gson instance, and rethrows Gson's syntax and
 * I/O errors as the project's own exception types.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import typeinfo.TypeToken;

/** Object binding (Gson's Gson.fromJson), handed on to Gson; syntax errors surface as JsonParseException. */
public final class JsonParser {
    private final Gson gson = new Gson();

    public Object fromJson(String json, TypeToken token) {
        try {
            return gson.fromJson(json, com.google.gson.reflect.TypeToken.get(token.rawType));
        } catch (JsonSyntaxException e) {
            // The syntax error's message and cause are kept; the Gson wrapper itself is dropped.
            throw new JsonParseException(e.getMessage(), e.getCause());
        } catch (com.google.gson.JsonIOException e) {
            // The underlying I/O cause is preferred; the Gson exception is passed on only when it
            // has no cause.
            throw new JsonIOException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
