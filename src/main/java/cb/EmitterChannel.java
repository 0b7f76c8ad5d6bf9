/*
 * Sends method calls over a channel using the binary call codec, and serves both as that channel
 * and as the emitter that event producers call.
 */
package cb;

import channel.CallChannel;
import channel.Messenger;
import replies.Reply;

/** A MethodChannel that is also the event Emitter: a(method, args, callback) is invokeMethod. */
public final class EmitterChannel extends CallChannel implements events.Emitter {
    public EmitterChannel(Messenger messenger, String name) {
        super(messenger, name, channels.BinaryCallCodec.instance);
    }

    /**
     * A null callback sends the call with no reply expected; any other callback must be a Reply,
     * or the cast fails.
     */
    public void a(String method, Object arguments, Object callback) {
        if (callback == null) {
            invokeMethod(method, arguments);
        } else {
            invokeMethod(method, arguments, (Reply) callback);
        }
    }

    @Override
    public void emit(String method, Object arguments, Object callback) {
        a(method, arguments, callback);
    }
}
