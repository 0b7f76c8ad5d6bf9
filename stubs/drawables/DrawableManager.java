// Stand-in for AppCompat's ResourceManagerInternal (AAR only).
package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Uses Context.getDrawable, without AppCompat's tinting or caching.
 */
public final class DrawableManager {
    private static DrawableManager instance;

    private DrawableManager() {
    }

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
