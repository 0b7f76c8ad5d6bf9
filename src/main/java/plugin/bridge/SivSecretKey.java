/*
 * Holds an AES-SIV key as four final fields set once by the constructor; the id requirement is
 * boxed so it can be null, and SivConfig.hasIdRequirement tells when parameters need one.
 */
package plugin.bridge;

import app.billing.WindowCallbackDelegate;

import bytes.ByteSequence;

import common.ValueHolder;

/**
 * Tink AesSivKey (keyBytes holds a ByteSequence).
 */
public final class SivSecretKey extends WindowCallbackDelegate {

    public final SivConfig parameters;

    public final ValueHolder keyBytes;

    public final ByteSequence outputPrefix;

    public final Integer idRequirement;

    public SivSecretKey(SivConfig parameters, ValueHolder keyBytes, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
