// Stand-in for AndroidX window's WindowLayoutInfo (AAR only): the display features of a window.
package layout;

import java.util.List;

public final class WindowLayout {
    public final List<Object> displayFeatures;

    public WindowLayout(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowLayout && displayFeatures.equals(((WindowLayout) o).displayFeatures);
    }

    @Override
    public int hashCode() {
        return displayFeatures.hashCode();
    }

    @Override
    public String toString() {
        return "WindowLayout{displayFeatures=" + displayFeatures + "}";
    }
}
