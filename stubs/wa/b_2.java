// Stand-in for Flutter's FlutterLoader (Flutter engine embedding): f is its FlutterJNI.
package wa;

import io.flutter.embedding.engine.FlutterJNI;

public class b_2 {
    public FlutterJNI f;
}
