package bb;

import replies.Reply;

/** The reply a method-call handler got from the engine, in the decompiled names. */
public final class ReplyAdapter implements cb.MethodResult {
    public final Reply reply;

    public ReplyAdapter(Reply reply) {
        this.reply = reply;
    }

    @Override
    public void b(Object value) {
        reply.success(value);
    }

    @Override
    public void c() {
        reply.notImplemented();
    }

    @Override
    public void d(String errorCode, String errorMessage, Object errorDetails) {
        reply.error(errorCode, errorMessage, errorDetails);
    }
}
