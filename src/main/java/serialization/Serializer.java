package serialization;

/**
 * kotlinx.serialization KSerializer (renamed): only its descriptor is read.
 */
public interface Serializer {

    Descriptor descriptor();

    /** kotlinx.serialization SerialDescriptor. */
    interface Descriptor {

        boolean isNullable();
    }
}
