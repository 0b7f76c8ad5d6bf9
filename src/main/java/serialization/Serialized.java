package serialization;

/**
 * Tink internal Serialization: a serialized key or parameters object.
 */
public interface Serialized {
}
