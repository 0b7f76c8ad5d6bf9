/*
 * Holds an ECDSA public key as immutable fields: its curve and variant settings, the public point,
 * the output prefix and the key id, stored exactly as given.
 */
package signature;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import java.security.spec.ECPoint;

/**
 * Tink EcdsaPublicKey.
 */
public final class EcdsaVerifyKey extends WindowCallbackDelegate {

    public final EcdsaConfig parameters;

    public final ECPoint publicPoint;

    public final ByteSequence outputPrefix;

    /**
     * Boxed, so it may be null for a key without an id.
     */
    public final Integer idRequirement;

    public EcdsaVerifyKey(EcdsaConfig parameters, ECPoint publicPoint, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.publicPoint = publicPoint;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
