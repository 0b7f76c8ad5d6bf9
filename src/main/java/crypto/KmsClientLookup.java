package crypto;

import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.KmsClients;

import java.security.GeneralSecurityException;

import kms.RemoteAead;

/**
 * Tink KmsClients: the registered KMS client that supports a key URI (register with KmsClients.add).
 */
public final class KmsClientLookup {

    private final KmsClient client;

    private KmsClientLookup(KmsClient client) {
        this.client = client;
    }

    public static KmsClientLookup get(String keyUri) throws GeneralSecurityException {
        return new KmsClientLookup(KmsClients.get(keyUri));
    }

    public RemoteAead getAead(String keyUri) throws GeneralSecurityException {
        return new RemoteAead(client.getAead(keyUri));
    }
}
