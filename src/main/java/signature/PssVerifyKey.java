/*
 * Holds an RSA-PSS public key as immutable fields: its modulus size and variant settings, the
 * modulus, the output prefix and the key id, stored exactly as given.
 */
package signature;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import java.math.BigInteger;

/**
 * Tink RsaSsaPssPublicKey.
 */
public final class PssVerifyKey extends WindowCallbackDelegate {

    public final PssConfig parameters;

    public final BigInteger modulus;

    public final ByteSequence outputPrefix;

    /**
     * Boxed, so it may be null for a key without an id.
     */
    public final Integer idRequirement;

    public PssVerifyKey(PssConfig parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
