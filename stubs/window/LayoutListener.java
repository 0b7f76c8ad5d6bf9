// Stand-in for AndroidX window's WindowLayoutChangeCallbackWrapper (AAR only).
package window;

import android.app.Activity;

import java.util.function.Consumer;

import layout.WindowLayout;

/**
 * Nothing here passes layouts to consumer or sets lastLayout, unlike the AndroidX wrapper.
 */
public class LayoutListener {
    public final Activity activity;
    public final Consumer<WindowLayout> consumer;
    public WindowLayout lastLayout;

    public LayoutListener(Activity activity, Consumer<WindowLayout> consumer) {
        this.activity = activity;
        this.consumer = consumer;
    }
}
