package serializers;

import serialization.Serializer;

/** kotlinx.serialization NullableSerializer: wraps a serializer so its descriptor reads as nullable. */
public final class NullableSerializer implements Serializer {
    public final Serializer serializer;
    private final Serializer.Descriptor descriptor = () -> true;

    public NullableSerializer(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public Serializer.Descriptor descriptor() {
        return descriptor;
    }
}
