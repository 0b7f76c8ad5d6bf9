/*
 * Holds an AES-CMAC key as four public final fields, each set once in the constructor: parameters,
 * key bytes inside a ValueHolder, output prefix and id requirement.
 */
package mac;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import common.ValueHolder;

/**
 * Tink AesCmacKey (keyBytes holds a ByteSequence).
 */
public final class CmacSecretKey extends WindowCallbackDelegate {

    public final CmacConfig parameters;

    public final ValueHolder keyBytes;

    public final ByteSequence outputPrefix;

    /**
     * Boxed, so it can be null.
     */
    public final Integer idRequirement;

    public CmacSecretKey(CmacConfig parameters, ValueHolder keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
