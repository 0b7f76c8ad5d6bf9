// Stand-in for Firebase's Deferred (OptionalProvider): a value that may arrive later; subscribers hear of it once it does.
package events;

import java.util.ArrayList;
import java.util.List;

import observers.ComponentsObserver;

public class EventSource {
    private Object value;
    private final List<ComponentsObserver> waiting = new ArrayList<>();

    public void subscribe(ComponentsObserver observer) {
        Object current;
        synchronized (this) {
            current = value;
            if (current == null) {
                waiting.add(observer);
                return;
            }
        }
        observer.onAvailable(current);
    }

    /** The host side: the value is now available. */
    public void provide(Object value) {
        List<ComponentsObserver> observers;
        synchronized (this) {
            this.value = value;
            observers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ComponentsObserver observer : observers) {
            observer.onAvailable(value);
        }
    }
}
