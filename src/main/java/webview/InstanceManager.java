package webview;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** Pigeon instance manager: identifiers shared with Dart for platform objects. */
public class InstanceManager {
    // Host-created identifiers start at 65536, as in Pigeon; lower ones are Dart's.
    private long nextIdentifier = 65536;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();

    public synchronized Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    public synchronized Long getIdentifierForStrongReference(Object instance) {
        return identifiers.get(instance);
    }

    public synchronized long addHostCreatedInstance(Object instance) {
        long identifier = nextIdentifier++;
        addDartCreatedInstance(instance, identifier);
        return identifier;
    }

    /** Holds an instance under its identifier (Dart's, for an instance Dart created). */
    public synchronized void addDartCreatedInstance(Object instance, long identifier) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    /** Drops the strong reference Dart released; returns the instance or null. */
    public synchronized Object remove(long identifier) {
        Object instance = instances.remove(identifier);
        if (instance != null) {
            identifiers.remove(instance);
        }
        return instance;
    }

    public synchronized void clear() {
        instances.clear();
        identifiers.clear();
    }
}
