// Stand-in for Flutter's FlutterView (Flutter engine embedding): a focusable view with a text input and
// the key-event entry point (also the view support.SharedAdapter's scribe/spellcheck/mousecursor handlers use).
package keyboard;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import channel.Messenger;
import io.flutter.plugin.editing.c_2;
import io.flutter.plugin.editing.j_2;
import plugin.bridge.PluginBridge;

public class HostView extends View implements KeyboardHost {
    public final j_2 textInput;
    private final Messenger messenger;
    /** The keyboard manager (PluginBridge kind 19) that routes this view's key events. */
    public PluginBridge keyboardManager;

    public HostView(Context context, Messenger messenger) {
        super(context);
        this.messenger = messenger;
        this.textInput = new j_2(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public Messenger getBinaryMessenger() {
        return messenger;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (keyboardManager != null && keyboardManager.handleKeyEvent(event)) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        textInput.j = new c_2(this, outAttrs);
        return textInput.j;
    }
}
