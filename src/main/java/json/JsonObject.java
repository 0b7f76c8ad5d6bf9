/*
 * A JSON object whose members are kept in a LinkedTreeMap from name to element. The put and
 * addProperty methods store JsonNull in place of a null Boolean, String or element. Equality and
 * hashing are delegated to the member map, and deepCopy rebuilds the object member by member.
 */
package json;

import java.util.Map;
import internal.EntrySet;
import internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {

    public final LinkedTreeMap members = new LinkedTreeMap(false);

    public final EntrySet entrySet() {
        return (EntrySet) this.members.entrySet();
    }

    public final JsonElement get(String str) {
        return (JsonElement) this.members.get(str);
    }

    /**
     * Casts without checking the element type, so a member of another type, such as JsonNull,
     * throws ClassCastException.
     */
    public final JsonArray getArray(String str) {
        return (JsonArray) this.members.get(str);
    }

    public final JsonObject getObject(String str) {
        return (JsonObject) this.members.get(str);
    }

    /**
     * Tests only for the key's presence, so a ping_strategy member holding JsonNull still counts.
     */
    public final boolean hasPingStrategy() {
        return this.members.containsKey("ping_strategy");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    /**
     * Mapping null to JsonNull here means the member map never holds a null value, which deepCopy
     * relies on when it calls deepCopy on every value.
     */
    public final void put(String str, JsonElement jsonElement) {
        if (jsonElement == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        this.members.put(str, jsonElement);
    }

    public final void addProperty(String str, Boolean bool) {
        JsonElement element;
        if (bool == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(bool);
        }
        put(str, element);
    }

    /**
     * Unlike the Boolean and String overloads, a null Number is not mapped to JsonNull: the
     * JsonPrimitive constructor's requireNonNull throws NullPointerException.
     */
    public final void addProperty(String str, Number number) {
        put(str, new JsonPrimitive(number));
    }

    public final void addProperty(String str, String value) {
        JsonElement element;
        if (value == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(value);
        }
        put(str, element);
    }

    /**
     * Each value is copied with its own deepCopy, so nested objects are duplicated, while
     * JsonPrimitive values are shared because their deepCopy returns themselves.
     */
    @Override
    public final JsonObject deepCopy() {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet()) {
            jsonObject.put((String) entry.getKey(), ((JsonElement) entry.getValue()).deepCopy());
        }
        return jsonObject;
    }
}
