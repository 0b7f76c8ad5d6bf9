package subtle;

import com.google.crypto.tink.subtle.AesCtrJceCipher;
import com.google.crypto.tink.subtle.IndCpaCipher;

import java.security.GeneralSecurityException;

/**
 * Tink AesCtrJceCipher: AES-CTR with a random IV of ivSize bytes in front of the ciphertext.
 */
public final class IvCipher implements IndCpaCipher {

    private final AesCtrJceCipher cipher;

    public IvCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        this.cipher = new AesCtrJceCipher(key, ivSize);
    }

    @Override
    public byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        return cipher.encrypt(plaintext);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        return cipher.decrypt(ciphertext);
    }
}
