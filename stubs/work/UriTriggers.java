// Stand-in for WorkManager's ContentUriTriggers (AAR only).
package work;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UriTriggers {
    public final Set<Object> triggers = new LinkedHashSet<>();

    public UriTriggers() {
    }
}
