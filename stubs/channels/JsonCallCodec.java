// Stand-in for Flutter's JSONMethodCodec (Flutter engine embedding): {"method","args"} and [result] envelopes.
package channels;

import channel.CallCodec;
import channel.CallError;
import core.CallData;
import java.nio.ByteBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonCallCodec implements CallCodec {
    public static final JsonCallCodec instance = new JsonCallCodec();

    @Override
    public ByteBuffer encodeMethodCall(CallData call) {
        try {
            JSONObject map = new JSONObject();
            map.put("method", call.method);
            map.put("args", JsonValueCodec.wrap(call.arguments));
            return JsonValueCodec.instance.encode(map);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public CallData decodeMethodCall(ByteBuffer message) {
        try {
            Object json = JsonValueCodec.instance.decode(message);
            if (json instanceof JSONObject) {
                JSONObject map = (JSONObject) json;
                Object method = map.get("method");
                Object arguments = JsonValueCodec.unwrap(map.opt("args"));
                if (method instanceof String) {
                    return new CallData((String) method, arguments);
                }
            }
            throw new IllegalArgumentException("Invalid method call: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JsonValueCodec.instance.encode(new JSONArray().put(JsonValueCodec.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return JsonValueCodec.instance.encode(new JSONArray()
                .put(code)
                .put(JsonValueCodec.wrap(message))
                .put(JsonValueCodec.wrap(details)));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            Object json = JsonValueCodec.instance.decode(envelope);
            if (json instanceof JSONArray) {
                JSONArray array = (JSONArray) json;
                if (array.length() == 1) {
                    return JsonValueCodec.unwrap(array.opt(0));
                }
                if (array.length() == 3) {
                    Object code = array.get(0);
                    Object message = JsonValueCodec.unwrap(array.get(1));
                    Object details = JsonValueCodec.unwrap(array.get(2));
                    if (code instanceof String && (message == null || message instanceof String)) {
                        throw new CallError((String) code, (String) message, details);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
