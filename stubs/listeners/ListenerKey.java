// Stand-in for gms ListenerHolder.ListenerKey: a listener with its type name.
package listeners;

public final class ListenerKey {
    public final Object listener;
    public final String listenerType;

    public ListenerKey(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }
}
