package crypto;

/**
 * Tink Aead primitive (the class primitives are looked up by).
 */
public interface AeadPrimitive extends KeysetDecrypter {
}
