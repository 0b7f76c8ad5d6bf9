// Stand-in for AndroidX window's `{ info -> trySend(info) }` consumer lambda (AAR only).
package n2

import java.util.function.Consumer
import kotlinx.coroutines.channels.SendChannel
import layout.WindowLayout

class i(@JvmField val a: Any?, @JvmField val kind: Int) : Consumer<WindowLayout> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: WindowLayout) {
        (a as SendChannel<Any?>).trySend(value)
    }
}
