package keys;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.bridge.PlatformBridge;

import channels.MessageChannel;

import java.util.HashMap;
import java.util.Map;

import keyboard.KeyResponder;

import keyevents.ResponseCallback;

import org.json.JSONObject;

/**
 * A merged class with two roles. Tink's Ed25519 PartialXYZT: base is the (X:Y:Z) point (a kind-6
 * PluginBridge) and factor the T limbs (long[10]). Flutter's KeyChannelResponder: key events go to
 * Dart on "flutter/keyevent" (the JSON message channel of a variant-1 PlatformBridge).
 */
public final class NativeLibEntry implements KeyResponder {

    public Object base;

    public Object factor;

    public NativeLibEntry(Object base, Object factor) {
        this.base = base;
        this.factor = factor;
    }

    public NativeLibEntry(PlatformBridge keyEventChannel) {
        this.base = keyEventChannel;
    }

    /**
     * Only key down and up are sent; anything else is reported unhandled at once. Dart answers
     * {"handled": bool}; a missing or unreadable answer counts as unhandled.
     */
    @Override
    public void handle(KeyEvent event, final ResponseCallback callback) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onKeyEventHandled(false);
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("type", action == KeyEvent.ACTION_UP ? "keyup" : "keydown");
        message.put("keymap", "android");
        message.put("flags", event.getFlags());
        message.put("plainCodePoint", event.getUnicodeChar(0));
        int codePoint = event.getUnicodeChar();
        message.put("codePoint", codePoint);
        message.put("keyCode", event.getKeyCode());
        message.put("scanCode", event.getScanCode());
        message.put("metaState", event.getMetaState());
        if (codePoint != 0 && (codePoint & KeyCharacterMap.COMBINING_ACCENT) == 0) {
            message.put("character", new String(Character.toChars(codePoint)));
        }
        message.put("source", event.getSource());
        message.put("deviceId", event.getDeviceId());
        message.put("repeatCount", event.getRepeatCount());
        MessageChannel channel = (MessageChannel) ((PlatformBridge) base).delegate;
        channel.send(message, reply -> {
            boolean handled = reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled", false);
            callback.onKeyEventHandled(handled);
        });
    }
}
