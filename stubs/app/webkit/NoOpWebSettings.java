// Stand-in for androidx.webkit's no-op WebSettings adapter (AAR only): every call does nothing.
package app.webkit;

public final class NoOpWebSettings {
    public NoOpWebSettings(Object unused) {
    }

    public void setFlag(boolean value) {
    }
}
