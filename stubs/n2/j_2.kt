// Stand-in for AndroidX window's awaitClose block (AAR only): unregisters the layout consumer.
package n2

import layout.WindowLayout
import java.util.function.Consumer

class j_2(@JvmField val kind: Int, @JvmField val tracker: b_2, @JvmField val consumer: Consumer<WindowLayout>) : () -> Unit {
    override fun invoke() {
        (tracker.b as o2.a_2).a(consumer)
    }
}
