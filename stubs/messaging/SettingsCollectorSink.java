// Stand-in name for Flutter's MessageCodec (the Pigeon codec implements it).
package messaging;

public interface SettingsCollectorSink extends channel.Codec {
}
