package fileops;

import java.io.File;
import java.io.IOException;

/** Kotlin's FileSystemException family (NoSuchFileException, FileAlreadyExistsException). */
public class FileOperationException extends IOException {
    public final File file;
    public final File other;
    public final String reason;

    public FileOperationException(File file, File other, String reason) {
        super(file + (other != null ? " -> " + other : "") + (reason != null ? ": " + reason : ""));
        this.file = file;
        this.other = other;
        this.reason = reason;
    }
}
