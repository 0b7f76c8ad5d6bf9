// Stand-in for Flutter's KeyboardManager.Responder (Flutter engine embedding).
package keyboard;

import android.view.KeyEvent;
import keyevents.ResponseCallback;

public interface KeyResponder {
    /** Hands the event to the framework; the callback must be answered exactly once. */
    void handle(KeyEvent event, ResponseCallback callback);
}
