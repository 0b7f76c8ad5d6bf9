package uc

/** Renamed kotlinx.coroutines.Deferred. */
typealias h0 = kotlinx.coroutines.Deferred<Any?>
