// Stand-in for javax.inject/Dagger's Provider (as used by Firebase's generated factories).
package inject;

public interface InstanceProvider {
    Object get();
}
