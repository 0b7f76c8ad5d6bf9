/*
 * Holds the state of one save request (bytes, name, MIME type, pending Dart reply) and completes
 * that reply at most once per request.
 */
package app.multiplexed;

import android.content.Context;
import replies.Reply;

/** file_picker's FilePickerDelegate, save-file part: the bytes to save and the pending Dart reply. */
public class FilePickerDelegate {
    public final Context context;
    public byte[] data;
    public String fileName;
    public String mimeType;
    public Reply pendingResult;

    public FilePickerDelegate(Context context) {
        this.context = context;
    }

    public void finishWithSuccess(Object value) {
        // Clearing pendingResult before replying makes a second finish a no-op and lets
        // FilePickerPlugin accept the next save.
        Reply result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.success(value);
        }
    }

    public void finishWithError(String code, String message) {
        Reply result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.error(code, message, null);
        }
    }
}
