/*
 * Checked exception that can be created bare or wrapping an underlying cause.
 */
package app.core;

public final class SdkException extends Exception {
    public SdkException() {
    }

    public SdkException(Throwable th) {
        super(th);
    }
}
