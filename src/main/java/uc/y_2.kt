package uc

/** Renamed kotlinx.coroutines.CoroutineDispatcher. */
typealias y_2 = kotlinx.coroutines.CoroutineDispatcher
