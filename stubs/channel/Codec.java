// Stand-in for Flutter's MessageCodec (Flutter engine embedding, not on Maven Central).
package channel;

import java.nio.ByteBuffer;

public interface Codec {

    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
