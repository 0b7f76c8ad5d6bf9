package coroutines

/** The continuation type the decompiled code takes (PluginBridge.runOnce, the suspend stand-ins); every continuation here is also a real one. */
interface Resumable : kotlin.coroutines.Continuation<Any?>
