package v0

import kotlinx.coroutines.DisposableHandle

/** Merged DisposableHandle lambdas; kind 0 removes callback from the observer of path and stops it when it has none left. */
class FileObserverRegistration(private val kind: Int, private val path: String, private val callback: Function1<String?, Any?>) : DisposableHandle {
    override fun dispose() {
        synchronized(MulticastFileObserver.b) {
            val observer = MulticastFileObserver.c[path] ?: return
            observer.a.remove(callback)
            if (observer.a.isEmpty()) {
                MulticastFileObserver.c.remove(path)
                observer.stopWatching()
            }
        }
    }
}
