// Stand-in for OkHttp's Http2Connection (OkHttp 4.12 internals), reduced to the connection-level
// frames: SETTINGS and PING are acknowledged, GOAWAY is recorded, close sends GOAWAY.
package http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;

/**
 * Acknowledges SETTINGS and PING and records GOAWAY, but unlike OkHttp's Http2Connection it opens
 * no streams and silently drops every other frame type, HEADERS and DATA included.
 */
public final class Http2Session {
    static final int TYPE_SETTINGS = 4;
    static final int TYPE_PING = 6;
    static final int TYPE_GOAWAY = 7;
    static final int FLAG_ACK = 1;

    public final DataOutputStream sink;
    public final Map<Integer, Integer> peerSettings = new HashMap<>();
    public int lastGoodStreamId;
    public ErrorCode closeCode;
    public IOException closeCause;
    public boolean closed;

    public Http2Session(OutputStream sink) {
        this.sink = new DataOutputStream(sink);
    }

    synchronized void onFrame(int type, int flags, int streamId, byte[] payload) throws IOException {
        if (type == TYPE_SETTINGS) {
            if ((flags & FLAG_ACK) != 0) {
                return;
            }
            if (streamId != 0 || payload.length % 6 != 0) {
                throw new IOException("PROTOCOL_ERROR: bad SETTINGS frame");
            }
            for (int i = 0; i < payload.length; i += 6) {
                int id = ((payload[i] & 0xff) << 8) | (payload[i + 1] & 0xff);
                int value = ((payload[i + 2] & 0xff) << 24) | ((payload[i + 3] & 0xff) << 16)
                        | ((payload[i + 4] & 0xff) << 8) | (payload[i + 5] & 0xff);
                peerSettings.put(id, value);
            }
            writeFrame(TYPE_SETTINGS, FLAG_ACK, 0, new byte[0]);
        } else if (type == TYPE_PING) {
            if (payload.length != 8 || streamId != 0) {
                throw new IOException("PROTOCOL_ERROR: bad PING frame");
            }
            if ((flags & FLAG_ACK) == 0) {
                writeFrame(TYPE_PING, FLAG_ACK, 0, payload);
            }
        } else if (type == TYPE_GOAWAY) {
            if (payload.length < 8) {
                throw new IOException("PROTOCOL_ERROR: bad GOAWAY frame");
            }
            // Only the last stream id is kept; unlike OkHttp, the GOAWAY does not shut the session
            // down or fail streams.
            lastGoodStreamId = ((payload[0] & 0x7f) << 24) | ((payload[1] & 0xff) << 16) | ((payload[2] & 0xff) << 8) | (payload[3] & 0xff);
        }
    }

    private void writeFrame(int type, int flags, int streamId, byte[] payload) throws IOException {
        sink.writeByte((payload.length >>> 16) & 0xff);
        sink.writeByte((payload.length >>> 8) & 0xff);
        sink.writeByte(payload.length & 0xff);
        sink.writeByte(type);
        sink.writeByte(flags);
        sink.writeInt(streamId & 0x7fffffff);
        sink.write(payload);
        sink.flush();
    }

    /**
     * Sends GOAWAY with the connection code and closes the sink. Write failures are ignored, as
     * the peer may already be gone.
     */
    public synchronized void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        if (closed) {
            return;
        }
        closed = true;
        // streamCode is ignored here, while OkHttp also closes each open stream with it.
        closeCode = connectionCode;
        closeCause = cause;
        try {
            byte[] payload = new byte[8];
            payload[0] = (byte) (lastGoodStreamId >>> 24);
            payload[1] = (byte) (lastGoodStreamId >>> 16);
            payload[2] = (byte) (lastGoodStreamId >>> 8);
            payload[3] = (byte) lastGoodStreamId;
            payload[7] = (byte) connectionCode.getHttpCode();
            writeFrame(TYPE_GOAWAY, 0, 0, payload);
        } catch (IOException ignored) {
        }
        try {
            sink.close();
        } catch (IOException ignored) {
        }
    }
}
