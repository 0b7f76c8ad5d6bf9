/*
 * The JSON null node: deepCopy returns the same shared instance.
 */
package json;

/** The JSON null value; one shared instance. */
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();

    private JsonNull() {
    }

    @Override
    public JsonNull deepCopy() {
        return INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        // Any JsonNull equals any other; the private constructor leaves INSTANCE as the only one.
        return obj instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the hashes of equal nulls equal.
        return JsonNull.class.hashCode();
    }
}
