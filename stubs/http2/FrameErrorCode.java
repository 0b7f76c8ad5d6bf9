// Stand-in for OkHttp's internal http2 ErrorCode under the name the code uses (OkHttp 4.12 internals).
package http2;

public enum FrameErrorCode {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    CANCEL(8);

    public final int httpCode;

    FrameErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
