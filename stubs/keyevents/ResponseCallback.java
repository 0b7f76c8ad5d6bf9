// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder.Callback (Flutter engine embedding).
package keyevents;

public class ResponseCallback {
    public EventTracker tracker;
    /** Set once the responder has answered. */
    public boolean handled;

    public void onKeyEventHandled(boolean canHandleEvent) {
        if (handled) {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        }
        handled = true;
        tracker.onResponse(canHandleEvent);
    }
}
