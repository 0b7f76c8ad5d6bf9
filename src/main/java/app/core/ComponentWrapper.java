package app.core;

import android.os.Trace;

import components.ComponentInfo;
import components.ComponentLookup;
import components.InstanceFactory;

/**
 * Factory that runs the original component's factory inside a trace section named after the
 * component (kind 15).
 */
public final class ComponentWrapper implements InstanceFactory {
    public final int kind;
    public final String name;
    public final ComponentInfo original;

    public ComponentWrapper(int kind, String name, ComponentInfo original) {
        this.kind = kind;
        this.name = name;
        this.original = original;
    }

    @Override
    public Object create(ComponentLookup container) {
        Trace.beginSection(name);
        try {
            return original.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
