// Stand-in for datatransport's WorkInitializer and its generated factory: get() hands out a new initializer.
package setup;

public class SetupInitializer {
    public Object get() {
        return new SetupInitializer();
    }
}
