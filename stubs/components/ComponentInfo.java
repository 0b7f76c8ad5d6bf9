// Stand-in for Firebase's Component (firebase-components): what a component provides, needs and how it is made.
package components;

import java.util.Arrays;
import java.util.Set;

public final class ComponentInfo {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    /** 0 lazy, 1 always eager, 2 eager in the default app. */
    public final int instantiation;
    /** 0 value, 1 set element. */
    public final int type;
    public final InstanceFactory factory;
    public final Set publishedEvents;

    public ComponentInfo(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            InstanceFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    @Override
    public String toString() {
        return "Component<" + Arrays.toString(providedInterfaces.toArray()) + ">{" + instantiation + ", type=" + type
                + ", deps=" + Arrays.toString(dependencies.toArray()) + "}";
    }
}
