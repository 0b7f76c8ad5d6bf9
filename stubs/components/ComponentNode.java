// Stand-in for Firebase's CycleDetector.ComponentNode (firebase-components): a graph node with edges both ways.
package components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final ComponentInfo component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(ComponentInfo component) {
        this.component = component;
    }
}
