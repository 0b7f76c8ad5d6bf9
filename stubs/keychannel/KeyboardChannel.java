// Stand-in for Flutter's KeyboardChannel (Flutter engine embedding): "flutter/keyboard".
package keychannel;

import channel.CallChannel;
import channel.Messenger;
import channels.BinaryCallCodec;
import java.util.HashMap;
import plugin.bridge.PluginBridge;

public class KeyboardChannel {
    /** The keyboard manager answering getKeyboardState; null answers an empty state. */
    public PluginBridge handler;

    public KeyboardChannel(Messenger messenger) {
        new CallChannel(messenger, "flutter/keyboard", BinaryCallCodec.instance).setHandler((call, result) -> {
            if (!"getKeyboardState".equals(call.method)) {
                result.notImplemented();
                return;
            }
            result.success(handler == null ? new HashMap<Long, Long>() : handler.getKeyboardState());
        });
    }
}
