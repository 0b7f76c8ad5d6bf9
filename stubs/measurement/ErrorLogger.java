// Stand-in for gms measurement's analytics error logger (reports "_err" events).
package measurement;

import android.os.Bundle;

public interface ErrorLogger {
    void logAnalyticsError(String origin, String name, Bundle bundle);
}
