// Stand-in for Flutter's KeyEmbedderResponder (Flutter engine embedding): key data on "flutter/keydata".
package keyboard;

import android.view.KeyEvent;
import channel.Messenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import keyevents.ResponseCallback;

/**
 * Sends each event as a KeyData packet and keeps the pressed keys (physical to logical). Keys
 * use Flutter's Android fallback planes: physical = 0x1100000000 | scan code (key code without one),
 * logical = 0x1100000000 | key code, or the lower-case character for printable keys.
 */
public class ChannelResponder implements KeyResponder {
    private static final long ANDROID_PLANE = 0x1100000000L;
    private static final int TYPE_DOWN = 0;
    private static final int TYPE_UP = 1;
    private static final int TYPE_REPEAT = 2;

    private final Messenger messenger;
    private final HashMap<Long, Long> pressingRecords = new HashMap<>();

    public ChannelResponder(Messenger messenger) {
        this.messenger = messenger;
    }

    public Map<Long, Long> getPressedState() {
        return new HashMap<>(pressingRecords);
    }

    @Override
    public void handle(KeyEvent event, ResponseCallback callback) {
        long physicalKey = ANDROID_PLANE | (event.getScanCode() != 0 ? event.getScanCode() : event.getKeyCode());
        int unicode = event.getUnicodeChar(0);
        long logicalKey = unicode > 0 && !Character.isISOControl(unicode)
                ? Character.toLowerCase(unicode) : ANDROID_PLANE | event.getKeyCode();
        Long pressedLogical = pressingRecords.get(physicalKey);
        int type;
        String character = null;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            type = pressedLogical == null ? TYPE_DOWN : TYPE_REPEAT;
            if (pressedLogical != null) {
                logicalKey = pressedLogical;
            }
            pressingRecords.put(physicalKey, logicalKey);
            int typed = event.getUnicodeChar();
            if (typed > 0 && !Character.isISOControl(typed)) {
                character = new String(Character.toChars(typed));
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (pressedLogical == null) {
                // An up event for a key not pressed is dropped, as in Flutter.
                callback.onKeyEventHandled(true);
                return;
            }
            type = TYPE_UP;
            logicalKey = pressedLogical;
            pressingRecords.remove(physicalKey);
        } else {
            callback.onKeyEventHandled(false);
            return;
        }
        byte[] characterBytes = character == null ? new byte[0] : character.getBytes(StandardCharsets.UTF_8);
        ByteBuffer packet = ByteBuffer.allocateDirect(7 * 8 + characterBytes.length).order(ByteOrder.LITTLE_ENDIAN);
        packet.putLong(characterBytes.length);
        packet.putLong(event.getEventTime() * 1000);
        packet.putLong(type);
        packet.putLong(physicalKey);
        packet.putLong(logicalKey);
        packet.putLong(0);
        packet.putLong(0);
        packet.put(characterBytes);
        messenger.send("flutter/keydata", packet, reply -> {
            boolean handled = reply != null && reply.remaining() > 0 && reply.get() != 0;
            callback.onKeyEventHandled(handled);
        });
    }
}
