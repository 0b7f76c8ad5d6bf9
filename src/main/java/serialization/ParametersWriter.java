/*
 * Turns KeyParameters into SerializedParameters holding a key template, or throws
 * GeneralSecurityException.
 */
package serialization;

import crypto.KeyParameters;

import java.security.GeneralSecurityException;

/**
 * Tink ParametersSerializer.ParametersSerializationFunction.
 */
public interface ParametersWriter {

    SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
