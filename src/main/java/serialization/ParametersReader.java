/*
 * Turns serialized parameters, which hold a key template, into KeyParameters, or throws
 * GeneralSecurityException.
 */
package serialization;

import crypto.KeyParameters;

import java.security.GeneralSecurityException;

/**
 * Tink ParametersParser.ParametersParsingFunction.
 */
public interface ParametersReader {

    KeyParameters parseParameters(SerializedParameters serializedParameters) throws GeneralSecurityException;
}
