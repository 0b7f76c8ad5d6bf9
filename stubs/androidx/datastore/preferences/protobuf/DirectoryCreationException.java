// Stand-in for the file-copy failure Kotlin's File.copyTo throws (kotlin.io.FileSystemException), under the name the code uses.
package androidx.datastore.preferences.protobuf;

import java.io.File;

import kotlin.io.FileSystemException;

public final class DirectoryCreationException extends FileSystemException {
    public DirectoryCreationException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
