// Stand-in for Flutter's MethodChannel (Flutter engine embedding, not on Maven Central).
package channel;

import android.util.Log;
import core.CallData;
import replies.Reply;

public class CallChannel {
    public final Messenger messenger;
    public final String name;
    public final CallCodec codec;

    public CallChannel(Messenger messenger, String name, CallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        engine.EngineMessenger.noteCodec(messenger, name, codec);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /** Sends a call to Dart; the reply (may be null) gets success, error or notImplemented. */
    public void invokeMethod(String method, Object arguments, final Reply callback) {
        messenger.send(name, codec.encodeMethodCall(new CallData(method, arguments)),
                callback == null ? null : reply -> {
                    // Flutter's MethodChannel wraps this whole reply, callback calls included, in
                    // a catch that logs any RuntimeException; this stub catches only CallError and
                    // lets other exceptions propagate.
                    if (reply == null) {
                        callback.notImplemented();
                        return;
                    }
                    Object result;
                    try {
                        result = codec.decodeEnvelope(reply);
                    } catch (CallError e) {
                        callback.error(e.code, e.getMessage(), e.details);
                        return;
                    }
                    callback.success(result);
                });
    }

    public void setHandler(final CallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            CallData call = codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new Reply() {
                    private boolean done;

                    @Override
                    public void success(Object result) {
                        if (finish()) {
                            reply.reply(codec.encodeSuccessEnvelope(result));
                        }
                    }

                    @Override
                    public void error(String code, String msg, Object details) {
                        if (finish()) {
                            reply.reply(codec.encodeErrorEnvelope(code, msg, details));
                        }
                    }

                    @Override
                    public void notImplemented() {
                        if (finish()) {
                            reply.reply(null);
                        }
                    }

                    private synchronized boolean finish() {
                        if (done) {
                            throw new IllegalStateException("Reply already submitted");
                        }
                        done = true;
                        return true;
                    }
                });
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                // Flutter sends this trace as a separate fourth value with null details; this stub
                // puts it in details.
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }
}
