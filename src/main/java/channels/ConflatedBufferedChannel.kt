package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Renamed kotlinx ConflatedBufferedChannel: a channel that drops on overflow instead of suspending. */
class ConflatedBufferedChannel(capacity: Int, onBufferOverflow: BufferOverflow) :
    BufferedChannel(Channel<Any?>(capacity, onBufferOverflow))
