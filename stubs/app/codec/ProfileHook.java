// Stand-in for a binary message handler (a ByteBuffer and a reply sink), as in Flutter's BinaryMessageHandler.
package app.codec;

import java.nio.ByteBuffer;

import app.messaging.ProfileSink;

public interface ProfileHook {
    void writeProfile(ByteBuffer buffer, ProfileSink sink);
}
