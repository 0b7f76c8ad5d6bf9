// Kotlin name for Flutter's MethodChannel.Result stand-in.
package methodcalls

typealias CallResult = replies.Reply
