// Stand-in for Flutter's TextInputPlugin (Flutter engine embedding): the IME side of a Flutter view.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class j_2 {
    public final InputMethodManager b;
    /** The last input connection handed to the IME, or null. */
    public InputConnection j;

    public j_2(View view) {
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
