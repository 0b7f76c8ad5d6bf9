/*
 * Gives each thread its own lazily created AES-GCM-SIV Cipher, because a Cipher holds state
 * between init and doFinal.
 */
package primitives;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Per-thread "AES/GCM-SIV/NoPadding" cipher, null where no provider offers it.
 */
public final class GcmSivCipherFactory extends ThreadLocal<Cipher> {

    public GcmSivCipherFactory(int kind) {
    }

    /**
     * Returns null instead of throwing when no provider offers the transformation, so callers must
     * test for null; AesGcmSivAead.isSupported reports null as unsupported.
     */
    public static Cipher newCipher() {
        try {
            return EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Override
    protected Cipher initialValue() {
        return newCipher();
    }
}
