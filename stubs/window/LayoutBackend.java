// Stand-in for AndroidX window's layout-change callback registry (AAR only).
package window;

import java.util.concurrent.CopyOnWriteArrayList;

public class LayoutBackend {
    public final CopyOnWriteArrayList<LayoutListener> listeners = new CopyOnWriteArrayList<>();

    public LayoutBackend() {
    }
}
