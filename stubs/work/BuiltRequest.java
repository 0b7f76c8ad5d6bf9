// Stand-in for WorkManager's WorkRequest (AAR only).
package work;

import java.util.Set;
import java.util.UUID;

import workspec.JobSpec;

public final class BuiltRequest {
    public UUID id;
    public JobSpec spec;
    public Set tags;

    public BuiltRequest() {
    }
}
