package channels

import kotlinx.coroutines.channels.Channel

/** Renamed kotlinx BufferedChannel: a real kotlinx Channel of the given capacity. */
open class BufferedChannel protected constructor(delegate: Channel<Any?>) : Channel<Any?> by delegate {
    constructor(capacity: Int) : this(Channel<Any?>(capacity))

    companion object {
        /** kotlinx's internal "no element" marker of a buffered channel. */
        @JvmField
        val SENTINEL: Any = Any()
    }
}
