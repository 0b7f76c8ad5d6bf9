/*
 * Wraps a Tink KeysetHandle built from a cleartext Keyset. The constructor is private, so
 * instances come only from fromKeyset. checkKeyset refuses a null keyset or one with no keys.
 */
package keysets;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.proto.Keyset;

import java.security.GeneralSecurityException;

/**
 * Tink KeysetHandle, over the real handle.
 */
public final class KeyHandle {

    public final KeysetHandle handle;

    private KeyHandle(KeysetHandle handle) {
        this.handle = handle;
    }

    /** assertEnoughKeyMaterial: a keyset needs at least one key. */
    public static void checkKeyset(Keyset keyset) throws GeneralSecurityException {
        if (keyset == null || keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
    }

    public static KeyHandle fromKeyset(Keyset keyset) throws GeneralSecurityException {
        // The conversion goes through CleartextKeysetHandle, so the key material is read
        // unencrypted, and Tink's own checks may throw GeneralSecurityException.
        return new KeyHandle(CleartextKeysetHandle.fromKeyset(keyset));
    }
}
