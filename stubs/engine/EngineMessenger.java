// Stand-in for Flutter's DartExecutor/DartMessenger (Flutter engine): routes binary messages
// between platform channel handlers and a Dart side.
package engine;

import android.util.Log;
import channel.Messenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One messenger for the whole engine. A message buffer holds the bytes from 0 to its position
 * (what a codec leaves after writing), as in Flutter; receivers get a fresh buffer at position 0.
 */
public class EngineMessenger implements Messenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    /** The Dart side; null means no Dart listener, so every platform message gets a null reply. */
    public volatile DartSide dart;

    /** Each channel's codec (CallCodec or Codec), noted as channels are made, so the Dart side speaks it too. */
    public final Map<String, Object> codecs = new ConcurrentHashMap<>();

    public static void noteCodec(Object messenger, String channel, Object codec) {
        if (messenger instanceof EngineMessenger) {
            ((EngineMessenger) messenger).codecs.put(channel, codec);
        }
    }

    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        DartSide side = dart;
        if (side == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        side.onMessage(channel, received(message), reply -> {
            if (callback != null) {
                callback.reply(received(reply));
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from Dart to the platform handler of channel; no handler replies null. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        AtomicBoolean done = new AtomicBoolean();
        BinaryReply answer = r -> {
            if (!done.compareAndSet(false, true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (reply != null) {
                reply.reply(received(r));
            }
        };
        if (handler == null) {
            answer.reply(null);
            return;
        }
        try {
            handler.onMessage(received(message), answer);
        } catch (Exception e) {
            Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
            if (!done.get()) {
                answer.reply(null);
            }
        }
    }

    private static ByteBuffer received(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        int size = message.position();
        ByteBuffer copy = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        ByteBuffer source = message.duplicate();
        source.position(0);
        source.limit(size);
        copy.put(source);
        copy.position(0);
        return copy;
    }
}
