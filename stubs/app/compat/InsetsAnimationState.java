// Stand-in for AndroidX WindowInsetsAnimationCompat (AAR only); the adapter carries the platform animation.
package app.compat;

import android.view.animation.Interpolator;

public class InsetsAnimationState {
    public final int typeMask;
    public AnimationAdapter adapter;

    public InsetsAnimationState(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
    }

    public int getTypeMask() {
        return adapter != null ? adapter.getTypeMask() : typeMask;
    }

    public float getInterpolatedFraction() {
        return adapter != null ? adapter.getInterpolatedFraction() : 0f;
    }
}
