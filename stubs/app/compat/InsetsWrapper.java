// Stand-in for AndroidX WindowInsetsCompat (AAR only).
package app.compat;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsWrapper {
    public final WindowInsets insets;

    private InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * view is ignored; AndroidX copies its root insets.
     */
    public static InsetsWrapper of(View view, WindowInsets insets) {
        if (insets == null) {
            throw new NullPointerException("insets");
        }
        return new InsetsWrapper(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }
}
