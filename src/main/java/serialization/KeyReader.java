/*
 * Turns a serialized key into a key object, throwing GeneralSecurityException when it cannot.
 */
package serialization;

import app.billing.WindowCallbackDelegate;

import java.security.GeneralSecurityException;

/**
 * Tink KeyParser.KeyParsingFunction.
 */
public interface KeyReader {

    WindowCallbackDelegate parseKey(Serialized serialized) throws GeneralSecurityException;
}
