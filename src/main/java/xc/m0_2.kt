package xc

/** Renamed kotlinx MutableStateFlow. */
typealias m0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
