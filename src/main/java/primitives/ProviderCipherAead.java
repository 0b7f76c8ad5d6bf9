/*
 * Builds a prefixed AEAD on the JCE ChaCha20-Poly1305 cipher: the key bytes are copied into
 * SecretBytes and wrapped as a ChaCha20Poly1305Key, which ChaCha20Poly1305Jce turns into an AEAD.
 * That AEAD goes to AeadWrapper, which adds the prefix on encrypt and checks and strips it on
 * decrypt.
 */
package primitives;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

/**
 * Tink ChaCha20Poly1305Jce (the JCE "ChaCha20-Poly1305" cipher) with an output prefix.
 */
public final class ProviderCipherAead extends AeadWrapper {

    public ProviderCipherAead(byte[] key, byte[] prefix, Provider provider) throws GeneralSecurityException {
        super(ChaCha20Poly1305Jce.create(ChaCha20Poly1305Key.create(SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()))), prefix);
    }

    /**
     * Fails with a named GeneralSecurityException when ChaCha20Poly1305Jce reports no support,
     * before EngineFactory is asked for the cipher.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        if (!ChaCha20Poly1305Jce.isSupported()) {
            throw new GeneralSecurityException("JCE does not support algorithm: ChaCha20-Poly1305");
        }
        return EngineFactory.CIPHER.getInstance("ChaCha20-Poly1305");
    }
}
