// Stand-in for Crashlytics' AnalyticsEventLogger.
package events;

import android.os.Bundle;

public interface Callback {
    void logEvent(Bundle params);
}
