// Stand-in for AndroidX window's WindowBackend (AAR only): registers layout consumers per activity.
package o2;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import layout.WindowLayout;
import window.LayoutBackend;
import window.LayoutListener;

public class a_2 extends LayoutBackend {
    public a_2() {
    }

    // registerLayoutChangeCallback: the consumer is called on the executor for each new layout. A
    // consumer added for an activity that already has one gets the last known layout at once.
    public void b(Activity activity, Executor executor, Consumer<WindowLayout> consumer) {
        WindowLayout last = null;
        for (LayoutListener listener : listeners) {
            if (listener.activity.equals(activity)) {
                last = listener.lastLayout;
                break;
            }
        }
        Registration registration = new Registration(activity, executor, consumer);
        listeners.add(registration);
        if (last != null) {
            registration.lastLayout = last;
            registration.consumer.accept(last);
        }
    }

    // unregisterLayoutChangeCallback
    public void a(Consumer<WindowLayout> consumer) {
        for (LayoutListener listener : listeners) {
            if (((Registration) listener).callback == consumer) {
                listeners.remove(listener);
            }
        }
    }

    static final class Registration extends LayoutListener {
        final Consumer<WindowLayout> callback;

        Registration(Activity activity, Executor executor, Consumer<WindowLayout> callback) {
            super(activity, layout -> executor.execute(() -> callback.accept(layout)));
            this.callback = callback;
        }
    }
}
