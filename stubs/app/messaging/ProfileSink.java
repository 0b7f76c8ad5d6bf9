// Stand-in for the reply side of a binary message (as Flutter's BinaryReply).
package app.messaging;

public interface ProfileSink {
    void write(Object profile);
}
