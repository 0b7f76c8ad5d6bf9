package dd

import kotlinx.coroutines.sync.Mutex

/** Renamed kotlinx MutexImpl: a real Mutex (created locked or not). */
class a_2(locked: Boolean) : Mutex by Mutex(locked)
