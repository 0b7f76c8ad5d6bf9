/*
 * Handles only the "save" method. It refuses a second save while one is pending, copies the
 * arguments into the delegate and starts the system create-document screen. The outcome comes back
 * through onActivityResult, which MainActivity forwards here. A picked Uri starts background work
 * on the IO dispatcher with the delegate.
 */
package app.multiplexed;

import android.app.Activity;
import android.content.Intent;
import channel.CallHandler;
import core.CallData;
import coroutines.TaskScope;
import java.util.Map;
import kotlinx.coroutines.Dispatchers;
import replies.Reply;

/**
 * file_picker's method-call handler, save part: "save" {fileName, fileType, bytes} asks for a
 * document to create; the picked Uri gets the bytes (MultiCaseSuspendLambda kind 0), and the reply
 * is its path. A cancelled picker answers null.
 */
public final class FilePickerPlugin implements CallHandler {
    public static final String CHANNEL = "miguelruivo.flutter.plugins.filepicker";
    /**
     * Request code that lets onActivityResult recognise its own result among the activity's other
     * results.
     */
    public static final int SAVE_FILE_CODE = 0x4d53;

    public final FilePickerDelegate delegate;
    private final Activity activity;

    public FilePickerPlugin(Activity activity) {
        this.activity = activity;
        this.delegate = new FilePickerDelegate(activity);
    }

    @Override
    public void onMethodCall(CallData call, Reply result) {
        if (!"save".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The delegate holds a single pending reply, so a save that arrives before the picker
        // returns is refused.
        if (delegate.pendingResult != null) {
            result.error("already_active", "File picker is already active", null);
            return;
        }
        // Arguments must be a map. Missing keys give null, so fileName and data may be null.
        Map<?, ?> args = (Map<?, ?>) call.arguments;
        delegate.pendingResult = result;
        delegate.fileName = (String) args.get("fileName");
        delegate.data = (byte[]) args.get("bytes");
        String fileType = String.valueOf(args.get("fileType"));
        delegate.mimeType = fileType.equals("image") || fileType.equals("video") || fileType.equals("audio") ? fileType + "/*" : "*/*";
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(delegate.mimeType);
        // A title is suggested only for a non-empty name.
        if (delegate.fileName != null && !delegate.fileName.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TITLE, delegate.fileName);
        }
        activity.startActivityForResult(intent, SAVE_FILE_CODE);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SAVE_FILE_CODE) {
            return false;
        }
        // Cancelling, or a result without a Uri, ends the call with a null success. That also
        // clears the pending reply so another save can start.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uc.Builders.launch(new TaskScope(Dispatchers.getIO()), null, new MultiCaseSuspendLambda(delegate, data.getData(), null, 0), 3);
        } else {
            delegate.finishWithSuccess(null);
        }
        // Returning true tells MainActivity that the result was consumed.
        return true;
    }
}
