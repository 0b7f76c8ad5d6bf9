package crypto;

import com.google.crypto.tink.Aead;

/**
 * Tink Aead, as the keyset-encryption AEAD of an encrypted keyset (decrypt(ciphertext, associatedData)).
 */
public interface KeysetDecrypter extends Aead {
}
