package app.compat;

import android.view.View;
import android.view.Window;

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

    /**
     * ORs into the current visibility, so bits already set stay set.
     */
    public final void addSystemUiFlags(final int flags) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    /**
     * Clears only the given bits and leaves all others as they are.
     */
    public final void clearSystemUiFlags(final int flags) {
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }

    /**
     * Visits the ten single bits 1 through 512. Only 1, 2 and 8 have an effect, and all other bits
     * are ignored. Bit 8 requires holder.listener to be a ControllerListener.
     */
    @Override
    public final void applyBehaviors(int types) {
        // Walk every single-bit type from 1 up to 512
        for (int type = 1; type <= 512; type <<= 1) {
            if ((type & types) != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 8) {
                            continue;
                        }
                        ((ControllerListener) holder.listener).hide();
                    } else {
                        addSystemUiFlags(2);
                    }
                } else {
                    addSystemUiFlags(4);
                }
            }
        }
    }

    /**
     * On true, the window flags change before the visibility bit is added. On false, only the
     * visibility bit is cleared and the window flags stay as they were.
     */
    @Override
    public final void setLightStatusBar(final boolean lightStatusBar) {
        if (lightStatusBar) {
            final Window window = this.window;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            this.addSystemUiFlags(8192);
        } else {
            this.clearSystemUiFlags(8192);
        }
    }

    @Override
    public final void applyDefaultSystemUi() {
        window.getDecorView().setTag(356039078, 2);
        this.clearSystemUiFlags(2048);
        this.addSystemUiFlags(4096);
    }
}
