// Stand-in for a versioned state (as DataStore's State with its version number).
package versions;

public class Version {
    public final int number;

    public Version(int number) {
        this.number = number;
    }
}
