// Stand-in for Flutter's PlatformViewsController (Flutter engine embedding): registry and live views.
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.HashMap;

public class q_2 {
    /** The view-type registry (PlatformViewRegistryImpl); b maps viewType to its factory. */
    public final Registry a = new Registry();
    public final Context c;
    /** Live platform views by id. */
    public final SparseArray<g_2> i = new SparseArray<>();
    public FlutterJNI e;

    public q_2(Context context, FlutterJNI jni) {
        this.c = context;
        this.e = jni;
    }

    public static class Registry {
        public final HashMap<String, Object> b = new HashMap<>();
    }
}
