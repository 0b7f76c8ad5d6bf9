// Stand-in for Flutter's FlutterJNI (Flutter engine embedding; the native engine is not present).
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** The stand-in engine renders nothing, so it has no SurfaceControl support. */
    public boolean IsSurfaceControlEnabled() {
        return false;
    }

    /** The native engine would warm its font manager; the stand-in has none. */
    public void prefetchDefaultFontManager() {
    }
}
