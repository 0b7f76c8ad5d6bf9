// Stand-in for a protobuf enum inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

public enum x5_2 {
    UNSPECIFIED(0),
    ENABLED(1),
    DISABLED(2);

    private final int number;

    x5_2(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
