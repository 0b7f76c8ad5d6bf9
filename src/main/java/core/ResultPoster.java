/*
 * Runnable that reports a save outcome to the file picker delegate: kind 13 finishes with the
 * value's string form, any other kind with an error.
 */
package core;

import app.multiplexed.FilePickerDelegate;
import java.io.IOException;

/** file_picker's save-result runnables: 13 = success with the saved Uri, 14 = error with the IOException. */
public class ResultPoster implements Runnable {
    private final int kind;
    private final Object delegate;
    private final Object value;

    public ResultPoster(int kind, Object delegate, Object value) {
        this.kind = kind;
        this.delegate = delegate;
        this.value = value;
    }

    @Override
    public void run() {
        FilePickerDelegate picker = (FilePickerDelegate) delegate;
        if (kind == 13) {
            // A null value is passed on as a null path rather than the text "null".
            picker.finishWithSuccess(value == null ? null : value.toString());
        } else {
            // Every kind other than 13 lands here, so value must then be an IOException or the
            // cast fails.
            picker.finishWithError("unknown_path", ((IOException) value).getMessage());
        }
    }
}
