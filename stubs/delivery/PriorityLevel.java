// Stand-in for datatransport's Priority (transport-api, Google Maven only); ordinal order kept.
package delivery;

public enum PriorityLevel {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
