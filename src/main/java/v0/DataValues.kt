package v0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** DataStoreImpl data's map: a Data state gives its value, a ReadException rethrows its cause. */
class DataValues(upstream: Flow<Any?>, kind: Int) : Flow<Any?> {
    private val flow: Flow<Any?> = upstream.map {
        when (it) {
            is ReadException -> throw it.b
            is Data -> it.b
            else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
