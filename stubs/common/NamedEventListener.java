// Stand-in for the Google Mobile Ads SDK app-event callback (GMA SDK, not on Maven Central).
package common;

public interface NamedEventListener {
    void onNamedEvent(String name, String value);
}
