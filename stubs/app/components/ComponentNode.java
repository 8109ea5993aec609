// Stand-in for Firebase's CycleDetector.ComponentNode (firebase-components is not served here): a
// component with the nodes it needs and the nodes that need it.
package app.components;

import java.util.HashSet;
import java.util.Set;

public final class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependencies = new HashSet<>();
    public final Set<ComponentNode> dependents = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
