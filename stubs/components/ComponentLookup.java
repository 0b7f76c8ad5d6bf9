// Stand-in for Firebase's ComponentContainer (firebase-components): resolves an interface to its instance.
package components;

public interface ComponentLookup {
    Object get(SettingValue anInterface);
}
