// Stand-in for a state that holds data (as DataStore's Data), with its version number.
package versions;

public class ReleaseVersion extends Version {
    public ReleaseVersion(int number) {
        super(number);
    }
}
