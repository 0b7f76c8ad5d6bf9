// Stand-in for a KMS service's Tink KmsClient (e.g. Cloud KMS): the service's keys live in memory, one AES-256-GCM key per "local-kms://" URI.
package kms;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public final class LocalKmsClient implements KmsClient {

    public static final String PREFIX = "local-kms://";

    /** The service side: shared by every client, as a KMS keeps a key under its URI. */
    private static final Map<String, Aead> keys = new HashMap<>();

    @Override
    public boolean doesSupport(String keyUri) {
        return keyUri != null && keyUri.startsWith(PREFIX);
    }

    @Override
    public KmsClient withCredentials(String credentialPath) {
        return this;
    }

    @Override
    public KmsClient withDefaultCredentials() {
        return this;
    }

    @Override
    public Aead getAead(String keyUri) throws GeneralSecurityException {
        if (!doesSupport(keyUri)) {
            throw new GeneralSecurityException("key URI not supported: " + keyUri);
        }
        synchronized (keys) {
            Aead aead = keys.get(keyUri);
            if (aead == null) {
                aead = new AesGcmJce(Random.randBytes(32));
                keys.put(keyUri, aead);
            }
            return aead;
        }
    }
}
