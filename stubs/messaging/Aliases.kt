// Kotlin name for Flutter's BasicMessageChannel stand-in.
package messaging

typealias MessageChannelAdapter = channels.MessageChannel
