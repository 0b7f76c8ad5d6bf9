package v0

import kotlinx.coroutines.DisposableHandle

/** Merged DisposableHandle lambdas; kind 0 removes callback from the observer of path and stops it when it has none left. */
class v0_2(private val kind: Int, private val path: String, private val callback: Function1<String?, Any?>) : DisposableHandle {
    override fun dispose() {
        synchronized(w0.b) {
            val observer = w0.c[path] ?: return
            observer.a.remove(callback)
            if (observer.a.isEmpty()) {
                w0.c.remove(path)
                observer.stopWatching()
            }
        }
    }
}
