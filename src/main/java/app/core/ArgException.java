/*
 * Checked exception carrying no message or cause in either constructor.
 */
package app.core;

public final class ArgException extends Exception {
    public ArgException() {
    }

    public ArgException(int i) {
    }
}
