// Stand-in for the per-event callback a listener set runs for each of its listeners.
package listeners;

public interface EventDispatcher {
    void dispatch(EventListener listener, EventInfo info, boolean z);
}
