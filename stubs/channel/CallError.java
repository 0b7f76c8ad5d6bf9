// Stand-in for Flutter's FlutterException (error envelope of a method call reply).
package channel;

public class CallError extends RuntimeException {
    public final String code;
    public final Object details;

    public CallError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
