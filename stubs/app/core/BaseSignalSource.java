// Stand-in for the Google Mobile Ads SDK signal source base (GMA SDK, not on Maven Central).
package app.core;

public class BaseSignalSource {
    /** The signal's key; null for the abstract sources. */
    public final String key;

    public BaseSignalSource(String key) {
        this.key = key;
    }
}
