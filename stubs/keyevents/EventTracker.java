// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder (Flutter engine embedding).
package keyevents;

import android.view.KeyEvent;
import keyboard.KeyResponder;
import plugin.bridge.PluginBridge;

public class EventTracker {
    public final PluginBridge manager;
    public final KeyEvent event;
    public int unrepliedCount;
    public boolean isEventHandled;

    public EventTracker(PluginBridge manager, KeyEvent event) {
        this.manager = manager;
        this.event = event;
        this.unrepliedCount = ((KeyResponder[]) manager.primary).length;
    }

    /** One responder answered; when all did and none handled it, the event goes to the editor. */
    void onResponse(boolean handled) {
        unrepliedCount--;
        isEventHandled |= handled;
        if (unrepliedCount == 0 && !isEventHandled) {
            manager.dispatchToEditor(event);
        }
    }
}
