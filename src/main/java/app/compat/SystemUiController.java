/*
 * Changes system bar visibility for a window by reading and rewriting its decor view's system-UI
 * flags, plus window flags for the status bar. The add and clear helpers keep every bit they are
 * not asked to change.
 */
package app.compat;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.billing.WindowCallbackDelegate;

import app.holder.ActivityHolder;

import app.control.ControllerListener;

public class SystemUiController extends WindowCallbackDelegate {
    public final Window window;
    public final ActivityHolder holder;

    public SystemUiController(final Window window, final ActivityHolder holder) {
        this.window = window;
        this.holder = holder;
    }

    public final void addSystemUiFlags(final int flags) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(final int flags) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }

    @Override
    public final void applyBehaviors(int types) {
        // Walk every single-bit type from 1 up to 512
        for (int type = 1; type <= 512; type <<= 1) {
            // Only bits 1, 2 and 8 act: 1 adds fullscreen, 2 hides navigation and 8 asks the
            // holder's listener to hide. For example, types 3 adds both flags; all other bits are
            // skipped.
            if ((type & types) != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 8) {
                            continue;
                        }
                        ((ControllerListener) holder.listener).hide();
                    } else {
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                } else {
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

    @Override
    public final void setLightStatusBar(final boolean lightStatusBar) {
        // A light status bar takes effect only when the window draws bar backgrounds and is not
        // translucent, so both window flags change first. Turning it off clears just the light
        // flag and leaves the window flags as they are.
        if (lightStatusBar) {
            final Window window = this.window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public final void applyDefaultSystemUi() {
        window.getDecorView().setTag(356039078, 2);
        // IMMERSIVE is cleared before IMMERSIVE_STICKY is added, so only the sticky variant stays
        // set.
        this.clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
        this.addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
