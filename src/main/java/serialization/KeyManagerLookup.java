package serialization;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.internal.KeyManagerRegistry;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

/**
 * Tink's global KeyManagerRegistry, with the AEAD key managers registered. getManager gives the
 * manager of a type URL; its getPrimitive builds an Aead from a serialized key.
 */
public final class KeyManagerLookup {

    public static final KeyManagerLookup GLOBAL = new KeyManagerLookup(null);

    private final KeyManager<Aead> manager;

    private KeyManagerLookup(KeyManager<Aead> manager) {
        this.manager = manager;
    }

    public KeyManagerLookup getManager(Class primitiveClass, String typeUrl) throws GeneralSecurityException {
        AeadConfig.register();
        return new KeyManagerLookup(KeyManagerRegistry.globalInstance().getKeyManager(typeUrl, Aead.class));
    }

    public Object getPrimitive(ByteString serializedKey) throws GeneralSecurityException {
        return manager.getPrimitive(serializedKey);
    }
}
