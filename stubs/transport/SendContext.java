// Stand-in for datatransport's TransportContext: backend name, optional extras and priority.
package transport;

import java.util.Arrays;
import java.util.Objects;

import delivery.PriorityLevel;

public final class SendContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityLevel priority;

    public SendContext(String backendName, byte[] extras, PriorityLevel priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SendContext)) {
            return false;
        }
        SendContext other = (SendContext) o;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras) && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }
}
