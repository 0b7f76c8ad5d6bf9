/*
 * Keeps the host's view visually in place while a window-insets animation runs, and forwards
 * per-frame progress to the host. onPrepare records the view's screen y before the layout change.
 * onStart measures the new y and offsets translationY by the difference, and onEnd resets
 * translationY to 0 and drops the animation's state. States live in animationStates keyed by
 * animation and are created on first use by any callback; onProgress reuses one list of them each
 * frame.
 */
package app.compat;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.graphics.InsetsValue;

import app.animation.PlatformBounds;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final HashMap<WindowInsetsAnimation, InsetsAnimationState> animationStates = new HashMap<>();
    public final AnimationHost host;
    public ArrayList<InsetsAnimationState> runningAnimations;
    public List<InsetsAnimationState> animationsView;

    public InsetsAnimationCallback(final AnimationHost host) {
        // Mode 0 is DISPATCH_MODE_STOP, so these callbacks are not passed on to child views.
        super(0);
        this.host = host;
    }

    public final InsetsAnimationState getAnimationState(final WindowInsetsAnimation anim) {
        InsetsAnimationState state = animationStates.get(anim);
        if (state == null) {
            state = new InsetsAnimationState(0, null, 0L);
            state.adapter = new AnimationAdapter(anim);
            animationStates.put(anim, state);
        }
        return state;
    }

    public final void onEnd(final WindowInsetsAnimation anim) {
        getAnimationState(anim);
        final AnimationHost animationHost = host;
        final View view = (View) animationHost.view;
        view.setTranslationY(0.0f);
        animationStates.remove(anim);
    }

    public final void onPrepare(final WindowInsetsAnimation anim) {
        getAnimationState(anim);
        final AnimationHost animationHost = host;
        final View view = (View) animationHost.view;
        final int[] array = (int[]) animationHost.location;
        view.getLocationOnScreen(array);
        animationHost.startY = array[1];
    }

    public final WindowInsets onProgress(final WindowInsets platformInsets, final List runningAnimations) {
        final ArrayList<InsetsAnimationState> running = this.runningAnimations;
        if (running == null) {
            // The list is created only once. animationsView is a read-only view over that same
            // list, so its contents change on the next frame and the host should not keep it.
            this.animationsView = Collections.unmodifiableList(this.runningAnimations = new ArrayList<>(runningAnimations.size()));
        } else {
            running.clear();
        }
        // Walking backwards adds the states in the reverse of the platform's order, updating each
        // adapter's fraction first.
        for (int i = runningAnimations.size() - 1; i >= 0; --i) {
            final WindowInsetsAnimation anim = (WindowInsetsAnimation) runningAnimations.get(i);
            final InsetsAnimationState state = getAnimationState(anim);
            state.adapter.setFraction(anim.getFraction());
            this.runningAnimations.add(state);
        }

        // Dispatch insets to the host
        final InsetsWrapper insets = InsetsWrapper.of(null, platformInsets);
        host.onProgress(insets, this.animationsView);

        // Return the platform insets
        return insets.toWindowInsets();
    }

    public final WindowInsetsAnimation.Bounds onStart(final WindowInsetsAnimation anim, final WindowInsetsAnimation.Bounds bounds) {
        getAnimationState(anim);
        final InsetsValue lower = InsetsValue.of(bounds.getLowerBound());
        final InsetsValue upper = InsetsValue.of(bounds.getUpperBound());

        // Apply translation
        final AnimationHost animationHost = host;
        final View view = (View) animationHost.view;
        final int[] array = (int[]) animationHost.location;
        view.getLocationOnScreen(array);
        final int screenY = array[1];

        // Example: a view recorded at y 1200 that now sits at 900 gets translationY 300, so it is
        // drawn at its old place.
        final int translationDelta = animationHost.startY - screenY;
        animationHost.translationY = translationDelta;
        view.setTranslationY(translationDelta);

        PlatformBounds.prepare();
        return PlatformBounds.create(lower.toPlatformInsets(), upper.toPlatformInsets());
    }
}
