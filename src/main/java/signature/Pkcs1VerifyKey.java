/*
 * Holds an RSA PKCS#1 public key as immutable fields: its modulus size and variant settings, the
 * modulus, the output prefix and the key id, stored exactly as given.
 */
package signature;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import java.math.BigInteger;

/**
 * Tink RsaSsaPkcs1PublicKey.
 */
public final class Pkcs1VerifyKey extends WindowCallbackDelegate {

    public final Pkcs1Config parameters;

    public final BigInteger modulus;

    public final ByteSequence outputPrefix;

    /**
     * Boxed, so it may be null for a key without an id.
     */
    public final Integer idRequirement;

    public Pkcs1VerifyKey(Pkcs1Config parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
