package app.multiplexed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import java.io.File;

/** file_picker: the saved document as a file URI when it lies on primary external storage, else as given. */
public final class UriResolver {
    private UriResolver() {
    }

    public static Uri resolve(Context context, Uri uri, String fileName, String mimeType) {
        if ("com.android.externalstorage.documents".equals(uri.getAuthority())
                && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), split[1]));
            }
        }
        return uri;
    }
}
