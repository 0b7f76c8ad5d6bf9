/*
 * Base signal source whose constructor passes null to its parent and which exposes zero as its
 * default flags.
 */
package app.core;

public abstract class AbstractSignalSource extends BaseSignalSource implements SignalSource {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractSignalSource() {
        super(null);
    }
}
