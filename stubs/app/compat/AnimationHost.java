// Stand-in for Material's InsetsAnimationCallback state (Material/AndroidX, not on Maven Central):
// keeps a view where it was while the IME animates.
package app.compat;

import android.view.View;

import java.util.List;

public class AnimationHost {
    public final Object view;
    public final Object location = new int[2];
    public int startY;
    public int translationY;

    public AnimationHost(View view) {
        this.view = view;
    }

    // Eases the offset from onStart back to 0 as the first running IME animation progresses.
    public void onProgress(InsetsWrapper insets, List<InsetsAnimationState> runningAnimations) {
        for (InsetsAnimationState state : runningAnimations) {
            if ((state.getTypeMask() & 8) != 0) {
                float fraction = state.getInterpolatedFraction();
                ((View) view).setTranslationY(translationY + (0 - translationY) * fraction);
                break;
            }
        }
    }
}
