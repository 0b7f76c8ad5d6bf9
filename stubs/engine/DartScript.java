// Stand-in for the Dart side of a Flutter app (Flutter engine): plays a call script against EngineMessenger.
package engine;

import channel.CallCodec;
import channel.CallError;
import channel.Codec;
import codec.FallbackCodec;
import core.CallData;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A script has one call a line: channel, method, JSON arguments (optional); '#' starts a comment.
 * A message channel (Pigeon) is named whole, or as channel prefix + method ("Api.method").
 * {"$bytes": "text"} stands for a byte[] (Uint8List), {"$ref": N} for the instance Pigeon's instance manager holds
 * under N (written by the channel's codec as its reference). A line "! words" is handed to the host.
 * Prints "> call", "< reply", "<! error" and "<< call" for every message the app sends to Dart;
 * Dart answers those with null (a method call: success(null)).
 */
public class DartScript {
    private final EngineMessenger messenger;
    private final PrintStream out;

    public DartScript(EngineMessenger messenger, PrintStream out) {
        this.messenger = messenger;
        this.out = out;
        messenger.dart = (channel, message, reply) -> {
            Object codec = messenger.codecs.get(channel);
            if (codec instanceof CallCodec) {
                CallData call = ((CallCodec) codec).decodeMethodCall(message);
                out.println("<< " + channel + " " + call.method + " " + show(call.arguments));
                reply.reply(((CallCodec) codec).encodeSuccessEnvelope(null));
            } else {
                out.println("<< " + channel + " " + (codec instanceof Codec ? show(((Codec) codec).decode(message)) : hex(message)));
                reply.reply(null);
            }
        };
    }

    /**
     * Sends each call and waits for its reply, running pump while it is pending (the host's main
     * looper). Returns how many calls got no computed reply (none, or not implemented).
     */
    public int play(List<String> lines, Runnable pump, Consumer<String> host) throws JSONException {
        int missing = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("!")) {
                out.println(line);
                host.accept(line.substring(1).trim());
                pump.run();
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            String channel = parts[0];
            String method = parts.length > 1 ? parts[1] : "";
            if (!messenger.codecs.containsKey(channel) && messenger.codecs.containsKey(channel + "." + method)) {
                channel = channel + "." + method;
            }
            Object codec = messenger.codecs.get(channel);
            Object args = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue(), codec) : null;
            out.println("> " + channel + (codec instanceof Codec ? " " : " " + method + " ") + show(args));
            AtomicReference<Object> answer = new AtomicReference<>();
            String name = channel;
            ByteBuffer message = codec instanceof CallCodec ? ((CallCodec) codec).encodeMethodCall(new CallData(method, args))
                    : codec instanceof Codec ? ((Codec) codec).encode(args) : null;
            messenger.sendFromDart(channel, message, reply -> answer.set(reply(name, codec, reply)));
            for (int i = 0; i < 500 && answer.get() == null; i++) {
                pump.run();
            }
            if (answer.get() == null) {
                out.println("< (no reply yet)");
            }
            if (!Boolean.TRUE.equals(answer.get())) {
                missing++;
            }
            pump.run();
        }
        for (int i = 0; i < 40; i++) {
            pump.run();
        }
        return missing;
    }

    /** Prints a reply; true when it carries a value or an error. */
    private Object reply(String channel, Object codec, ByteBuffer reply) {
        if (reply == null) {
            out.println("< " + (codec == null ? "(no handler on " + channel + ")" : "(not implemented)"));
            return false;
        }
        try {
            Object value = codec instanceof CallCodec ? ((CallCodec) codec).decodeEnvelope(reply) : ((Codec) codec).decode(reply);
            out.println("< " + show(value));
        } catch (CallError e) {
            out.println("<! " + e.code + " " + e.getMessage() + " " + show(e.details));
        }
        return true;
    }

    /** JSON text as the values a Dart app sends: Map, List, String, Integer/Long, Double, Boolean, null. */
    public static Object toJava(Object json, Object codec) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.opt("$bytes") instanceof String) {
                return object.optString("$bytes").getBytes(StandardCharsets.UTF_8);
            }
            if (object.length() == 1 && object.opt("$ref") instanceof Number && codec instanceof FallbackCodec) {
                return ((FallbackCodec) codec).instances.getInstance(object.optLong("$ref"));
            }
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key), codec));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).opt(i), codec));
            }
            return list;
        }
        if (json instanceof Long && (Long) json == ((Long) json).intValue()) {
            return ((Long) json).intValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    public static String show(Object value) {
        if (value instanceof Map) {
            StringJoiner joiner = new StringJoiner(", ", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                joiner.add(show(String.valueOf(entry.getKey())) + ": " + show(entry.getValue()));
            }
            return joiner.toString();
        }
        if (value instanceof Collection) {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            for (Object item : (Collection<?>) value) {
                joiner.add(show(item));
            }
            return joiner.toString();
        }
        if (value instanceof byte[]) {
            return "bytes:" + show(new String((byte[]) value, StandardCharsets.UTF_8));
        }
        if (value instanceof String) {
            String text = (String) value;
            int trace = text.indexOf("\n\tat ");
            return JSONObject.quote(trace > 0 ? text.substring(0, trace) + " ..." : text).replace("\\/", "/");
        }
        return String.valueOf(value != null && value.getClass().isArray() ? JSONObject.wrap(value) : value);
    }

    private static String hex(ByteBuffer message) {
        StringBuilder sb = new StringBuilder("0x");
        while (message != null && message.hasRemaining()) {
            sb.append(String.format("%02x", message.get()));
        }
        return sb.toString();
    }
}
