/*
 * Holds JSON elements in order. Because add turns null into the shared JsonNull, the list never
 * contains null, so deepCopy and equals can call methods on every entry.
 */
package json;

import java.util.ArrayList;

/** A JSON array: an ordered list of elements, null stored as JsonNull. */
public final class JsonArray extends JsonElement {
    public final ArrayList<JsonElement> elements = new ArrayList<>();

    public void add(JsonElement element) {
        elements.add(element == null ? JsonNull.INSTANCE : element);
    }

    @Override
    public JsonArray deepCopy() {
        JsonArray copy = new JsonArray();
        // Each element is copied recursively, so changing nested arrays in the copy leaves this
        // array untouched.
        for (JsonElement element : elements) {
            copy.add(element.deepCopy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // Element lists are compared in order, so [1,2] and [2,1] are not equal.
        return obj == this || (obj instanceof JsonArray && ((JsonArray) obj).elements.equals(elements));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
