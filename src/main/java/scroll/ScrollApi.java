/*
 * Carries out scroll, scrollbar, overscroll and window-inset calls on an Android View, converting
 * the long and list arguments from the channel into what View takes. ScrollMessageHandler chooses
 * which method runs.
 */
package scroll;

import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import java.util.List;

/** Pigeon View api (webview_flutter_android) with the platform implementation. */
public class ScrollApi {
    public final ProxyApiRegistrar registrar;

    public ScrollApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public void scrollTo(View view, long x, long y) {
        // The casts to int keep only the low 32 bits of a long outside the int range.
        view.scrollTo((int) x, (int) y);
    }

    public void scrollBy(View view, long x, long y) {
        view.scrollBy((int) x, (int) y);
    }

    public Point getScrollPosition(View view) {
        return new Point(view.getScrollX(), view.getScrollY());
    }

    public void setVerticalScrollBarEnabled(View view, boolean enabled) {
        view.setVerticalScrollBarEnabled(enabled);
    }

    public void setHorizontalScrollBarEnabled(View view, boolean enabled) {
        view.setHorizontalScrollBarEnabled(enabled);
    }

    /** mode: 0 always, 1 if content scrolls, 2 never (View.OVER_SCROLL_*). */
    public void setOverScrollMode(View view, int mode) {
        view.setOverScrollMode(mode);
    }

    /** Zeroes the given WindowInsets.Type masks for the view; an empty list restores the default. */
    public void setInsetListenerToSetInsetsToZero(View view, List<? extends Number> types) {
        if (types.isEmpty()) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        // ORs every type mask into one, so types [1, 2] give mask 3 and both are zeroed together.
        int mask = 0;
        for (Number type : types) {
            mask |= type.intValue();
        }
        // Copied into a final local so the lambda can capture it.
        final int zeroed = mask;
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            // WindowInsets.Builder.setInsets(int, Insets) needs API 30, so on older levels the
            // insets pass through unchanged.
            if (Build.VERSION.SDK_INT < 30) {
                return insets;
            }
            // Rebuilds the insets with each selected type set to Insets.NONE and leaves the other
            // types as they were.
            return new WindowInsets.Builder(insets).setInsets(zeroed, Insets.NONE).build();
        });
    }
}
