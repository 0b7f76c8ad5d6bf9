package billing;

/** A method-call reply in the decompiled names: b = success, d = error. */
public interface CallReply {
    void b(Object value);

    void d(String errorCode, String errorMessage, Object errorDetails);
}
