// Stand-in for AndroidX SoftwareKeyboardControllerCompat.Impl (AAR only): hides the soft keyboard.
package app.control;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ControllerListener {
    public final View view;

    public ControllerListener(View view) {
        this.view = view;
    }

    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
