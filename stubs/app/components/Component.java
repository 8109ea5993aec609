// Stand-in for Firebase's Component (firebase-components is not served here): the interfaces a
// component provides, its kind (0 for a single provider) and its dependencies.
package app.components;

import java.util.Set;

public final class Component {
    public final Set<Class<?>> interfaces;
    public final int kind;
    public final Set<Dependency> dependencies;

    public Component(Set<Class<?>> interfaces, int kind, Set<Dependency> dependencies) {
        this.interfaces = interfaces;
        this.kind = kind;
        this.dependencies = dependencies;
    }

    /** Firebase's Dependency: the interface needed, its kind (0 direct) and type (2 a set). */
    public static final class Dependency {
        public final Class<?> iface;
        public final int kind;
        public final int type;

        public Dependency(Class<?> iface, int kind, int type) {
            this.iface = iface;
            this.kind = kind;
            this.type = type;
        }
    }
}
