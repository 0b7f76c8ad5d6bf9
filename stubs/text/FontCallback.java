// Stand-in for AndroidX ResourcesCompat.FontCallback (AAR only).
package text;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
