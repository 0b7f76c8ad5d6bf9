// Stand-in for gms measurement's event logger (origin, event name, parameters).
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle bundle);
}
