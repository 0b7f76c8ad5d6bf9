// Kotlin names for the Flutter embedding stand-ins (one type each).
package channels

typealias Messenger = channel.Messenger
typealias CallChannel = channel.CallChannel
