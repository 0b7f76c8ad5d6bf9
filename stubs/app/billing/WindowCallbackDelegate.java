// Stand-in for AndroidX WindowInsetsControllerCompat.Impl merged by R8 with Tink's Key base and AppCompatResources.getColorStateList.
package app.billing;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * One merged class with three roles: the base of Tink key types (TinkProtoCodec), the base of
 * SystemUiController (system-bar behaviour hooks) and the colour-state-list lookup.
 */
public class WindowCallbackDelegate {

    public WindowCallbackDelegate() {
    }

    public static ColorStateList getColorStateList(Context context, int resourceId) {
        return context.getColorStateList(resourceId);
    }

    public void applyBehaviors(int types) {
    }

    public void setLightStatusBar(boolean lightStatusBar) {
    }

    public void applyDefaultSystemUi() {
    }
}
