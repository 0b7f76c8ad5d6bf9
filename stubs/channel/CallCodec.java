// Stand-in for Flutter's MethodCodec (Flutter engine embedding, not on Maven Central).
package channel;

import core.CallData;
import java.nio.ByteBuffer;

public interface CallCodec {

    ByteBuffer encodeMethodCall(CallData call);

    CallData decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    /** Returns the result of a success envelope, or throws CallError for an error envelope. */
    Object decodeEnvelope(ByteBuffer envelope);
}
