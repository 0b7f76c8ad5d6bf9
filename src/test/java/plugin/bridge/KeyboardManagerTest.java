/*
 * Hosts the activity's text input, sends key events through the view, and records what reaches
 * Dart on the keydata, keyevent and textinput channels. While Dart reports keys as unhandled, each
 * key goes on to the input connection: typing, arrow moves and Enter change the text or fire an
 * action. Once handled is true, a key no longer edits the text. The test also checks that the
 * pressed-key state follows key down and up, and that the content-info constructor returns its
 * content and link URIs.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import app.start.AppStartTest;
import app.start.MainActivity;
import channels.JsonValueCodec;
import engine.Dart;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Key events through the keyboard manager (kind 19) to Dart and, unhandled, to the text input. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardManagerTest {
    @Test
    public void unhandledKeysReachTextInput() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> toDart = new ArrayList<>();
        boolean[] handled = {false};
        activity.messenger.dart = (channel, message, reply) -> {
            // Key data arrives in a binary format, so it is logged as an empty string rather than
            // decoded.
            Object decoded = channel.equals("flutter/keydata") ? "" : JsonValueCodec.instance.decode(message);
            toDart.add(channel + " " + (channel.endsWith("keyevent") ? ((JSONObject) decoded).optString("type") : decoded));
            // Key data expects a one-byte answer, 1 meaning handled, while key events expect a
            // JSON object with a handled flag.
            reply.reply(channel.equals("flutter/keydata") ? ByteBuffer.allocateDirect(1).put((byte) (handled[0] ? 1 : 0))
                    : JsonValueCodec.instance.encode(new JSONObject(Map.of("handled", handled[0]))));
        };
        AppStartTest.host(activity, "ime");
        InputConnection connection = activity.view.textInput.j;
        // Commits "ac" and puts the cursor back between the letters, so a typed b lands in the
        // middle.
        connection.commitText("ac", 1);
        connection.setSelection(1, 1);
        toDart.clear();

        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        // While B is down, the state holds one pressed key whose logical value is 'b'; the key up
        // empties it.
        assertEquals(Map.of(0x110000001eL, (long) 'b'), Dart.call(activity.messenger, "flutter/keyboard", "getKeyboardState", null));
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B));
        assertEquals(Map.of(), Dart.call(activity.messenger, "flutter/keyboard", "getKeyboardState", null));
        // Each key goes first to keydata and then to keyevent; only the unhandled key down reaches
        // textinput, carrying "abc" with the cursor after the b.
        assertEquals(List.of("flutter/keydata ", "flutter/keyevent keydown", "flutter/textinput {\"method\":\"TextInputClient.updateEditingState\","
                + "\"args\":[0,{\"composingBase\":-1,\"composingExtent\":-1,\"selectionBase\":2,\"selectionExtent\":2,\"text\":\"abc\"}]}",
                "flutter/keydata ", "flutter/keyevent keyup"), toDart);
        assertEquals("ab", connection.getTextBeforeCursor(9, 0).toString());
        assertEquals("c", connection.getTextAfterCursor(9, 0).toString());
        // Left moves the cursor from 2 to 1.
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals("a", connection.getTextBeforeCursor(9, 0).toString());
        // Down moves the cursor to the end of the single line.
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("abc", connection.getTextBeforeCursor(9, 0).toString());
        toDart.clear();
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The action is the third message, after the keydata and keyevent messages for Enter.
        assertEquals("flutter/textinput {\"method\":\"TextInputClient.performAction\",\"args\":[0,\"TextInputAction.unspecified\"]}", toDart.get(2));
        handled[0] = true;
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        // With Dart now handling keys, X is not inserted.
        assertEquals("abc", connection.getTextBeforeCursor(9, 0).toString());

        // IME content info (InputContentInfoCompat base impl): content and link URIs.
        PluginBridge content = new PluginBridge(Uri.parse("content://m/1"), null, Uri.parse("https://e.com/g.gif"), 0);
        assertEquals("content://m/1 https://e.com/g.gif", content.getUri() + " " + content.getSecondaryUri());
    }
}
