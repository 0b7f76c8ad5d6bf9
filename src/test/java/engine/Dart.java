package engine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import channel.CallCodec;
import channel.CallError;
import channel.Codec;
import core.CallData;
import java.nio.ByteBuffer;

/** The Dart side of a test: sends one call on a registered channel and decodes its reply. */
public final class Dart {
    /** The reply of a call nobody implemented (a null reply). */
    public static final Object NOT_IMPLEMENTED = "<not implemented>";

    private Object[] answer = {};

    /** Returns the result, the CallError of an error reply, or NOT_IMPLEMENTED; runs the main looper until the reply. */
    public static Object call(EngineMessenger messenger, String channel, String method, Object args) {
        return send(messenger, channel, method, args).reply();
    }

    /** Sends the call; reply() waits for the answer. */
    public static Dart send(EngineMessenger messenger, String channel, String method, Object args) {
        Object codec = messenger.codecs.get(channel);
        ByteBuffer message = codec instanceof CallCodec
                ? ((CallCodec) codec).encodeMethodCall(new CallData(method, args)) : ((Codec) codec).encode(args);
        Dart call = new Dart();
        messenger.sendFromDart(channel, message, reply -> {
            try {
                call.answer = new Object[] {reply == null ? NOT_IMPLEMENTED
                        : codec instanceof CallCodec ? ((CallCodec) codec).decodeEnvelope(reply) : ((Codec) codec).decode(reply)};
            } catch (CallError e) {
                call.answer = new Object[] {e};
            }
        });
        return call;
    }

    /** Runs the main looper (background work posts its reply there) until the reply came, at most ~3 s. */
    public Object reply() {
        for (int i = 0; i < 300 && answer.length == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (answer.length == 0 && i > 10) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (answer.length == 0) {
            throw new AssertionError("no reply");
        }
        return answer[0];
    }
}
