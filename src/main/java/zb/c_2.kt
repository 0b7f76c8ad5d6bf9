package zb

/** Renamed kotlin.coroutines.Continuation, as the decompiled code names it; every continuation here is also a real one. */
interface c_2 : coroutines.Resumable
