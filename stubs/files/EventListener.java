// Stand-in for a file source that opens a read channel on demand (library not identified).
package files;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface EventListener {
    FileChannel openChannel() throws FileNotFoundException;
}
