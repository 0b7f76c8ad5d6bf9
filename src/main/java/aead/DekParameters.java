package aead;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadParameters;

import java.security.GeneralSecurityException;

/**
 * The AEAD parameters of the data-encryption keys of a KMS envelope key (Tink AeadParameters).
 */
public final class DekParameters {

    public final AeadParameters parameters;

    /**
     * Registers Tink's AEAD types, so these parameters can be serialized as a key template. Data
     * keys carry no output prefix, so parameters with an id requirement are refused.
     */
    public DekParameters(AeadParameters parameters) throws GeneralSecurityException {
        AeadConfig.register();
        if (parameters.hasIdRequirement()) {
            throw new GeneralSecurityException("dekParametersForNewKeys must not have ID Requirements");
        }
        this.parameters = parameters;
    }
}
