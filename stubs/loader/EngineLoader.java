// Stand-in for Flutter's FlutterLoader (Flutter engine embedding).
package loader;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

public class EngineLoader {
    public boolean initialized;
    public boolean started;
    public FlutterJNI jni;
    public ExecutorService executor;
}
