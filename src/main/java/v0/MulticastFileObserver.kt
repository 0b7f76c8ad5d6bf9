package v0

import android.os.FileObserver

/**
 * DataStore MulticastFileObserver: one FileObserver per directory (c, guarded by b); a
 * change to any file in it is passed to every callback in a (each picks its own file).
 */
@Suppress("DEPRECATION")
class MulticastFileObserver(path: String) : FileObserver(path, MOVED_TO) {
    @JvmField
    val a: MutableList<Function1<String?, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

    override fun onEvent(event: Int, path: String?) {
        for (callback in a) {
            callback.invoke(path)
        }
    }

    companion object {
        @JvmField
        val b = Any()

        @JvmField
        val c: MutableMap<String, MulticastFileObserver> = LinkedHashMap()
    }
}
