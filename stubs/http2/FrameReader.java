// Stand-in for OkHttp's Http2Reader (OkHttp 4.12 internals): reads HTTP/2 frames and hands each to
// the session it serves (in OkHttp the handler is the session's reader runnable).
package http2;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class FrameReader implements Closeable {
    static final int TYPE_SETTINGS = 4;
    static final int MAX_FRAME_SIZE = 16384;

    public final DataInputStream source;
    public final Http2Session session;

    public FrameReader(InputStream source, Http2Session session) {
        this.source = new DataInputStream(source);
        this.session = session;
    }

    /**
     * Reads one frame. Returns false at end of input before a frame starts. The first frame of a
     * connection must be SETTINGS when requireSettings is set.
     */
    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        int first;
        try {
            first = source.readUnsignedByte();
        } catch (EOFException e) {
            return false;
        }
        int length = (first << 16) | (source.readUnsignedByte() << 8) | source.readUnsignedByte();
        if (length > MAX_FRAME_SIZE) {
            throw new IOException("FRAME_SIZE_ERROR: " + length);
        }
        int type = source.readUnsignedByte();
        int flags = source.readUnsignedByte();
        int streamId = source.readInt() & 0x7fffffff;
        if (requireSettings && type != TYPE_SETTINGS) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        byte[] payload = new byte[length];
        source.readFully(payload);
        session.onFrame(type, flags, streamId, payload);
        return true;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
