package cb;

import channel.CallChannel;
import channel.Messenger;
import replies.Reply;

/** Flutter's MethodChannel in its decompiled name: a(method, args, callback) is invokeMethod. */
public final class i extends CallChannel implements events.Emitter {
    public i(Messenger messenger, String name) {
        super(messenger, name, channels.BinaryCallCodec.instance);
    }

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
