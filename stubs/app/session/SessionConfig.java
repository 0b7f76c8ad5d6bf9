// Stand-in for Crashlytics' Settings.SessionData (firebase-crashlytics).
package app.session;

/**
 * Unlike Crashlytics' SessionData, this stub has no maximum complete-sessions count.
 */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;

    public SessionConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
