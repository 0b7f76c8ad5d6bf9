// Kotlin names for the Flutter embedding stand-ins (one type each).
package channels

typealias CallChannel = channel.CallChannel
