package cb;

import replies.Reply;

/**
 * Flutter's MethodChannel.Result in its decompiled names (b success, c notImplemented, d error);
 * the Flutter names hand on to them.
 */
public interface MethodResult extends billing.CallReply, Reply {
    void c();

    @Override
    default void success(Object result) {
        b(result);
    }

    @Override
    default void error(String errorCode, String errorMessage, Object errorDetails) {
        d(errorCode, errorMessage, errorDetails);
    }

    @Override
    default void notImplemented() {
        c();
    }
}
