// Stand-in for Firebase's Dependency (firebase-components): target interface, kind (0 optional, 1 required, 2 set) and injection (0 direct, 1 provider, 2 deferred).
package components;

public final class Dependency {
    public final SettingValue target;
    public final int kind;
    public final int injection;

    public Dependency(SettingValue target, int kind, int injection) {
        this.target = target;
        this.kind = kind;
        this.injection = injection;
    }

    @Override
    public String toString() {
        return "Dependency{anInterface=" + target + ", type=" + (kind == 1 ? "required" : kind == 0 ? "optional" : "set")
                + ", injection=" + (injection == 0 ? "direct" : injection == 1 ? "provider" : "deferred") + "}";
    }
}
