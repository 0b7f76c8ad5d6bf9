// Stand-in for a listener of event life-cycle callbacks (library not identified).
package listeners;

public interface EventListener {
    void onEventStarted(EventInfo info);

    void onEventCompleted(EventInfo info);

    void onEventFailed(EventInfo info);

    void onReset();

    void onReleased();
}
