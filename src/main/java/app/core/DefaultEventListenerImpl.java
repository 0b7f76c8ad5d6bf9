/*
 * Listener that keeps every default, so each event returns Unit with no effect.
 */
package app.core;

public final class DefaultEventListenerImpl implements DefaultEventListener {
}
