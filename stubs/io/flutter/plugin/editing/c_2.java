// Stand-in for Flutter's InputConnectionAdaptor (Flutter engine embedding).
package io.flutter.plugin.editing;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import channel.CallChannel;
import channels.JsonCallCodec;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import keyboard.HostView;

public class c_2 extends BaseInputConnection {
    /** The editable text. */
    public final SpannableStringBuilder d = new SpannableStringBuilder();
    public final EditorInfo e;

    private final View view;
    private int batchDepth;

    public c_2(View view, EditorInfo editorInfo) {
        super(view, true);
        this.view = view;
        this.e = editorInfo;
        // An empty field with the cursor at its start.
        Selection.setSelection(d, 0);
    }

    /** Tells Dart the editor action on "flutter/textinput" (client 0: the stand-in has one text field). */
    @Override
    public boolean performEditorAction(int actionCode) {
        String[] actions = {"unspecified", "newline", "go", "search", "send", "next", "done", "previous"};
        String action = "TextInputAction." + (actionCode < actions.length ? actions[actionCode] : "done");
        toDart("TextInputClient.performAction", action);
        return true;
    }

    private void toDart(String method, Object argument) {
        new CallChannel(((HostView) view).getBinaryMessenger(), "flutter/textinput", JsonCallCodec.instance)
                .invokeMethod(method, Arrays.asList(0, argument));
    }

    /** Tells Dart the text and selection after an edit (outside a batch edit, or when it ends). */
    private void updateEditingState() {
        if (batchDepth == 0) {
            toDart("TextInputClient.updateEditingState", new TreeMap<>(Map.of("text", d.toString(),
                    "selectionBase", Selection.getSelectionStart(d), "selectionExtent", Selection.getSelectionEnd(d),
                    "composingBase", getComposingSpanStart(d), "composingExtent", getComposingSpanEnd(d))));
        }
    }

    @Override
    public boolean beginBatchEdit() {
        batchDepth++;
        return true;
    }

    @Override
    public boolean endBatchEdit() {
        batchDepth = Math.max(batchDepth - 1, 0);
        updateEditingState();
        return batchDepth > 0;
    }

    @Override
    public boolean setSelection(int start, int end) {
        super.setSelection(start, end);
        updateEditingState();
        return true;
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
