// Stand-in for Firebase's CycleDetector.Dep (firebase-components is not served here): an interface
// and whether it is provided as a set.
package app.components;

public final class InterfaceKey {
    private final Class<?> iface;
    private final boolean isSet;

    public InterfaceKey(Class<?> iface, boolean isSet) {
        this.iface = iface;
        this.isSet = isSet;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InterfaceKey && ((InterfaceKey) other).iface.equals(iface) && ((InterfaceKey) other).isSet == isSet;
    }

    @Override
    public int hashCode() {
        return (iface.hashCode() ^ 1000003) * 1000003 ^ Boolean.hashCode(isSet);
    }
}
