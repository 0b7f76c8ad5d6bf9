// Stand-in for Firebase's ComponentFactory (firebase-components).
package components;

public interface InstanceFactory {
    Object create(ComponentLookup container);
}
