// Stand-in for Crashlytics' Settings (firebase-crashlytics): the parsed remote crash-reporting settings.
package app.settings;

import app.features.FeatureFlags;
import app.session.SessionConfig;

/**
 * Unlike Crashlytics' Settings, which also keeps a settings version and a cache duration, this
 * stub holds neither.
 */
public final class RemoteSettings {
    public final long expiresAtMillis;
    public final SessionConfig session;
    public final FeatureFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public RemoteSettings(long expiresAtMillis, SessionConfig session, FeatureFlags features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
