/*
 * Builds a json tree from a JsonTextReader by peeking each token and recursing into arrays and
 * objects. parse turns reader failures into JsonParseException or JsonIOException, and a document
 * with no value at all yields JsonNull.
 */
package jsonutil;

import java.io.EOFException;
import java.io.IOException;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import json.JsonArray;
import json.JsonElement;
import json.JsonIOException;
import json.JsonNull;
import json.JsonObject;
import json.JsonParseException;
import json.JsonPrimitive;
import jsonstream.JsonTextReader;

/** Reads one JSON value into the json tree (Gson's Streams.parse). An empty document is JsonNull. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JsonElement parse(JsonTextReader reader) {
        // Tells an EOF before the first token (an empty document, which gives JsonNull) from an
        // EOF inside a value (a truncated document, which is an error).
        boolean isEmpty = true;
        try {
            // On empty input, peek throws EOFException here, before isEmpty is cleared.
            reader.peek();
            isEmpty = false;
            return read(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            // For example, "[1," ends inside the array, so this EOF came after the first peek and
            // is reported as a parse error.
            throw new JsonParseException(e);
        } catch (MalformedJsonException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            // Reached only for IOExceptions other than EOFException and MalformedJsonException;
            // those are subclasses caught earlier, so the catch order matters.
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // A NumberFormatException raised while reading is reported as a parse error instead of
            // escaping unchanged.
            throw new JsonParseException(e);
        }
    }

    private static JsonElement read(JsonTextReader in) throws IOException {
        // Each call consumes exactly one value, starting from the token that peek reports.
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY: {
                JsonArray array = new JsonArray();
                in.beginArray();
                while (in.hasNext()) {
                    array.add(read(in));
                }
                in.endArray();
                return array;
            }
            case BEGIN_OBJECT: {
                JsonObject object = new JsonObject();
                in.beginObject();
                while (in.hasNext()) {
                    object.put(in.nextName(), read(in));
                }
                in.endObject();
                return object;
            }
            case STRING:
                return new JsonPrimitive(in.nextString());
            case NUMBER:
                // The number keeps its source text in LazilyParsedNumber and is converted only
                // when read, so a value such as 12345678901234567890 is not rounded here.
                return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
            case BOOLEAN:
                return new JsonPrimitive(in.nextBoolean());
            case NULL:
                in.nextNull();
                return JsonNull.INSTANCE;
            default:
                // The remaining tokens (array or object ends, names, end of document) cannot start
                // a value.
                throw new IllegalStateException("Unexpected token: " + token);
        }
    }
}
