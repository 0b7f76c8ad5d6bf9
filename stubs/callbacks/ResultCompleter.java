// Stand-in for the Google Mobile Ads SDK result completer (GMA SDK, not on Maven Central).
package callbacks;

/** Completes a pending result once. */
public interface ResultCompleter {
    boolean set(Object value);
}
