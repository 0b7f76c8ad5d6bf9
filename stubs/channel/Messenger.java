// Stand-in for Flutter's BinaryMessenger (Flutter engine embedding, not on Maven Central).
package channel;

import java.nio.ByteBuffer;

public interface Messenger {

    /** Sends a binary message to the Dart side; the callback (may be null) gets Dart's reply. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Registers (or with null removes) the platform handler for messages Dart sends on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
