// Stand-in for AndroidX ResourcesCompat's font loading (AAR only).
package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import text.FontCallback;

public final class FontLoader {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private FontLoader() {
    }

    /**
     * Loads the font resource id in the given style and reports it to the callback (-3 = failed).
     * Without a callback, a font that cannot be had throws NotFoundException unless only the cache
     * was asked (this stand-in keeps no cache, so that gives null).
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        if (value.string == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(id) + "\" (" + Integer.toHexString(id) + ") is not a Font: " + value);
        }
        Typeface typeface = null;
        if (!isCachedOnly) {
            try {
                Typeface font = resources.getFont(id);
                typeface = font == null ? null : Typeface.create(font, style);
            } catch (RuntimeException e) {
                typeface = null;
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onFontRetrieved(typeface);
            } else {
                callback.onFontRetrievalFailed(-3);
            }
        }
        if (typeface == null && callback == null && !isCachedOnly) {
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(id) + " could not be retrieved.");
        }
        return typeface;
    }
}
