package v0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** DataStoreImpl data's map: a Data state gives its value, a ReadException rethrows its cause. */
class r_2(upstream: Flow<Any?>, kind: Int) : Flow<Any?> {
    private val flow: Flow<Any?> = upstream.map {
        when (it) {
            is x0_2 -> throw it.b
            is d_2 -> it.b
            else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
