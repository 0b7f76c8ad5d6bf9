// Stand-in for Firebase's CycleDetector.Dep (firebase-components): an interface plus whether it is a set dependency.
package components;

public final class DependencyKey {
    public final SettingValue anInterface;
    public final boolean set;

    public DependencyKey(SettingValue anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).anInterface.equals(anInterface)
                && ((DependencyKey) o).set == set;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
}
