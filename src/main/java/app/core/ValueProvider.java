/*
 * Supplier-like contract with a single no-argument get that returns Object.
 */
package app.core;

public interface ValueProvider {
    Object get();
}
