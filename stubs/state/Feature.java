// Stand-in for a feature key of a feature-state listener (type only in the code).
package state;

public class Feature {
}
