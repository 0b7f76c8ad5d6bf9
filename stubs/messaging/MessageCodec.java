// Stand-in name for Flutter's MessageCodec (the Pigeon codec implements it).
package messaging;

public interface MessageCodec extends channel.Codec {
}
