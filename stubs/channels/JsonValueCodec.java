// Stand-in for Flutter's JSONMessageCodec (Flutter engine embedding): UTF-8 JSON text.
package channels;

import channel.Codec;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValueCodec implements Codec {
    public static final JsonValueCodec instance = new JsonValueCodec();

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    /** Returns a JSONObject, JSONArray, String, Number, Boolean or JSONObject.NULL. */
    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            JSONTokener tokener = new JSONTokener(text(message));
            Object value = tokener.nextValue();
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    static String text(ByteBuffer message) {
        message.order(ByteOrder.nativeOrder());
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Turns maps, collections and arrays into JSON values (Flutter's JSONUtil.wrap). */
    static Object wrap(Object o) {
        if (o == null) {
            return JSONObject.NULL;
        }
        if (o instanceof JSONArray || o instanceof JSONObject || o.equals(JSONObject.NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                JSONArray result = new JSONArray();
                for (Object e : (Collection<?>) o) {
                    result.put(wrap(e));
                }
                return result;
            } else if (o.getClass().isArray()) {
                JSONArray result = new JSONArray();
                int length = Array.getLength(o);
                for (int i = 0; i < length; i++) {
                    result.put(wrap(Array.get(o, i)));
                }
                return result;
            } else if (o instanceof Map) {
                JSONObject result = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                    // Flutter's JSONUtil.wrap casts each key to String, so a non-String key makes
                    // it return null; this stub converts keys with String.valueOf.
                    result.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return result;
            }
        } catch (JSONException e) {
            // Flutter's JSONUtil.wrap swallows such exceptions and returns null; this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException(e);
        }
        if (o instanceof Boolean || o instanceof Number || o instanceof String) {
            return o;
        }
        // Flutter's JSONUtil.wrap returns null for objects whose class lies outside the java.*
        // packages; this stub returns toString() for them.
        return o.toString();
    }

    /** Turns JSON values back into maps, lists and null (Flutter's JSONUtil.unwrap). */
    static Object unwrap(Object o) {
        if (o == null || JSONObject.NULL.equals(o)) {
            return null;
        }
        try {
            if (o instanceof JSONArray) {
                JSONArray array = (JSONArray) o;
                java.util.List<Object> list = new java.util.ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    list.add(unwrap(array.get(i)));
                }
                return list;
            }
            if (o instanceof JSONObject) {
                JSONObject object = (JSONObject) o;
                Map<String, Object> map = new java.util.HashMap<>();
                java.util.Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, unwrap(object.get(key)));
                }
                return map;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }
}
