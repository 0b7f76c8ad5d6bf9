package keysets;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

import keysetproto.KeysetProto;

/**
 * Tink KeysetHandle, over the real handle.
 */
public final class KeyHandle {

    public final KeysetHandle handle;

    private KeyHandle(KeysetHandle handle) {
        this.handle = handle;
    }

    /** assertEnoughKeyMaterial: a keyset needs at least one key. */
    public static void checkKeyset(KeysetProto keyset) throws GeneralSecurityException {
        if (keyset == null || keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
    }

    public static KeyHandle fromKeyset(KeysetProto keyset) throws GeneralSecurityException {
        return new KeyHandle(CleartextKeysetHandle.fromKeyset(keyset.message));
    }
}
