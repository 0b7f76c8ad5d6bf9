// Stand-in for an R8 API-outline helper of AndroidX core (AAR only).
package app.animation;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class PlatformBounds {
    private PlatformBounds() {
    }

    public static void prepare() {
    }

    public static WindowInsetsAnimation.Bounds create(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
