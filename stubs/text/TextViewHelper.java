// Stand-in for AppCompat's text-view helper (AAR only), which wraps the TextView it serves.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
