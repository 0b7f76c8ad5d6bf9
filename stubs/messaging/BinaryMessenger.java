// Stand-in name for Flutter's BinaryMessenger (the engine messenger implements it).
package messaging;

public interface BinaryMessenger extends channel.Messenger {
}
