// Stand-in for Flutter's StandardMethodCodec (Flutter engine embedding): the same envelope format.
package channels;

import channel.CallCodec;
import channel.CallError;
import core.CallData;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryCallCodec implements CallCodec {
    public static final BinaryCallCodec instance = new BinaryCallCodec(BinaryCodec.instance);

    private final BinaryCodec messageCodec;

    public BinaryCallCodec(BinaryCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    @Override
    public ByteBuffer encodeMethodCall(CallData call) {
        BinaryCodec.Output stream = new BinaryCodec.Output();
        messageCodec.writeValue(stream, call.method);
        messageCodec.writeValue(stream, call.arguments);
        return stream.toBuffer();
    }

    @Override
    public CallData decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.nativeOrder());
        Object method = messageCodec.readValue(message);
        Object arguments = messageCodec.readValue(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new CallData((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        BinaryCodec.Output stream = new BinaryCodec.Output();
        stream.write(0);
        messageCodec.writeValue(stream, result);
        return stream.toBuffer();
    }

    /**
     * Flutter's codec also offers encodeErrorEnvelopeWithStacktrace, writing a fourth value; this
     * stub has only this three-value form.
     */
    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        BinaryCodec.Output stream = new BinaryCodec.Output();
        stream.write(1);
        messageCodec.writeValue(stream, code);
        messageCodec.writeValue(stream, message);
        // As Flutter's StandardMethodCodec: a Throwable travels as its stack trace.
        messageCodec.writeValue(stream, details instanceof Throwable ? android.util.Log.getStackTraceString((Throwable) details) : details);
        return stream.toBuffer();
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        byte flag = envelope.get();
        // Unlike Flutter's StandardMethodCodec, where a success envelope with bytes left over
        // falls through and is reread as an error envelope, this stub treats it as corrupted.
        if (flag == 0) {
            Object result = messageCodec.readValue(envelope);
            if (!envelope.hasRemaining()) {
                return result;
            }
        } else if (flag == 1) {
            Object code = messageCodec.readValue(envelope);
            Object message = messageCodec.readValue(envelope);
            Object details = messageCodec.readValue(envelope);
            if (envelope.hasRemaining()) {
                // A fourth value, the Dart stack trace, may follow.
                messageCodec.readValue(envelope);
            }
            if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
                throw new CallError((String) code, (String) message, details);
            }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }
}
