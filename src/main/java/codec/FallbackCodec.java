package codec;

import channels.BinaryCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import webview.InstanceManager;

/**
 * The webview_flutter_android Pigeon codec: the standard codec plus type 128, an object known to
 * the instance manager sent as its identifier. Without a manager (as built by {@code new
 * FallbackCodec(4)}) only standard values are encoded.
 */
public class FallbackCodec extends BinaryCodec {
    public InstanceManager instances;

    /** kind (4 at every caller) selects nothing: the codec has one form. */
    public FallbackCodec(int kind) {
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type == (byte) 128 && instances != null) {
            Object id = readValue(buffer);
            return instances.getInstance(((Number) id).longValue());
        }
        return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (instances != null && value != null && !isStandard(value)) {
            stream.write(128);
            Long id = instances.getIdentifierForStrongReference(value);
            super.writeValue(stream, id != null ? id : instances.addHostCreatedInstance(value));
            return;
        }
        super.writeValue(stream, value);
    }

    private static boolean isStandard(Object value) {
        return value instanceof Boolean || value instanceof Number || value instanceof CharSequence
                || value instanceof byte[] || value instanceof int[] || value instanceof long[]
                || value instanceof double[] || value instanceof float[]
                || value instanceof java.util.List || value instanceof java.util.Map;
    }
}
