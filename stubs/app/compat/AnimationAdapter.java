// Stand-in for AndroidX WindowInsetsAnimationCompat.Impl30 (AAR only).
package app.compat;

import android.view.WindowInsetsAnimation;

public class AnimationAdapter {
    public final WindowInsetsAnimation animation;

    public AnimationAdapter(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    public int getTypeMask() {
        return animation.getTypeMask();
    }

    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
