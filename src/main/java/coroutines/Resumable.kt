package coroutines

/** The continuation type PluginBridge.runOnce takes; zb.c_2 extends it. */
interface Resumable : kotlin.coroutines.Continuation<Any?>
