// Stand-in for WorkManager's Data (AAR only): an immutable key/value map of work input or output.
package work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class InputData {
    public static final InputData EMPTY = new InputData(Collections.emptyMap());

    public final Map<String, Object> values;

    private InputData(Map<String, Object> values) {
        this.values = values;
    }

    public InputData(InputData other) {
        this.values = Collections.unmodifiableMap(new HashMap<>(other.values));
    }
}
