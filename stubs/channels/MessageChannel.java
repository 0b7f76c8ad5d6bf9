// Stand-in for Flutter's BasicMessageChannel (Flutter engine embedding, not on Maven Central).
package channels;

import android.util.Log;
import channel.Codec;
import channel.Messenger;

public class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;

    /** taskQueue and the last argument (Kotlin default-argument mask) are accepted and unused. */
    public MessageChannel(Messenger messenger, String name, Codec codec, Object taskQueue, int unused) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        engine.EngineMessenger.noteCodec(messenger, name, codec);
    }

    /** Sends a message to Dart; the callback (may be null) gets the decoded reply. */
    public void send(Object message, final Reply callback) {
        messenger.send(name, codec.encode(message),
                callback == null ? null : reply -> callback.reply(codec.decode(reply)));
    }

    public void setMessageHandler(final MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            try {
                handler.onMessage(codec.decode(message), value -> reply.reply(codec.encode(value)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.reply(null);
            }
        });
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
