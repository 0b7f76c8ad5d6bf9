// Stand-in for datatransport's TransportContext: backend name, optional extras and priority.
package transport;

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
}
