// Stand-in for the binary message decoder ProfileHook uses: takes the remaining bytes of the message.
package app.codec;

import java.nio.ByteBuffer;

public final class ProfileCodec {
    private ProfileCodec() {
    }

    public static Object read(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
