// Stand-in for AndroidX SoftwareKeyboardControllerCompat (AAR only); listener is its impl.
package app.holder;

public class ActivityHolder {
    public final Object listener;

    public ActivityHolder(Object listener) {
        this.listener = listener;
    }
}
