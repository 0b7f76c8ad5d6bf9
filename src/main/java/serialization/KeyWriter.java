/*
 * Turns a key object into a SerializedKey, throwing GeneralSecurityException when it cannot.
 */
package serialization;

import app.billing.WindowCallbackDelegate;

import java.security.GeneralSecurityException;

/**
 * Tink KeySerializer.KeySerializationFunction.
 */
public interface KeyWriter {

    SerializedKey serializeKey(WindowCallbackDelegate key) throws GeneralSecurityException;
}
