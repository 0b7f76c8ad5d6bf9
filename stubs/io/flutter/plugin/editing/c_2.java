// Stand-in for Flutter's InputConnectionAdaptor (Flutter engine embedding).
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

public class c_2 extends BaseInputConnection {
    /** The editable text. */
    public final SpannableStringBuilder d = new SpannableStringBuilder();
    public final EditorInfo e;

    public c_2(View view, EditorInfo editorInfo) {
        super(view, true);
        this.e = editorInfo;
    }

    @Override
    public Editable getEditable() {
        return d;
    }

    /** Horizontal arrow: moves the selection end one character; collapses unless shift is down. */
    public boolean d(boolean isLeft, boolean isShiftPressed) {
        int selStart = Selection.getSelectionStart(d);
        int selEnd = Selection.getSelectionEnd(d);
        if (selStart < 0 || selEnd < 0) {
            return false;
        }
        int newEnd = isLeft ? Math.max(Character.offsetByCodePoints(d, selEnd, selEnd > 0 ? -1 : 0), 0)
                : Math.min(selEnd < d.length() ? Character.offsetByCodePoints(d, selEnd, 1) : selEnd, d.length());
        if (selStart == selEnd && !isShiftPressed) {
            setSelection(newEnd, newEnd);
        } else {
            setSelection(selStart, newEnd);
        }
        return true;
    }

    /** Vertical arrow on a single line: up goes to the start, down to the end. */
    public boolean e(boolean isUp, boolean isShiftPressed) {
        int selStart = Selection.getSelectionStart(d);
        int selEnd = Selection.getSelectionEnd(d);
        if (selStart < 0 || selEnd < 0) {
            return false;
        }
        int target = isUp ? 0 : d.length();
        if (isShiftPressed) {
            setSelection(selStart, target);
        } else {
            setSelection(target, target);
        }
        return true;
    }
}
