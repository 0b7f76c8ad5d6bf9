/*
 * Builds the primitive for a key, returned as a plain Object, or throws GeneralSecurityException.
 */
package serialization;

import app.billing.WindowCallbackDelegate;

import java.security.GeneralSecurityException;

/**
 * Tink PrimitiveConstructor.PrimitiveConstructionFunction.
 */
public interface PrimitiveBuilder {

    Object createPrimitive(WindowCallbackDelegate key) throws GeneralSecurityException;
}
