// Kotlin name for Flutter's MethodCall stand-in.
package calls

typealias PlatformCall = core.CallData
