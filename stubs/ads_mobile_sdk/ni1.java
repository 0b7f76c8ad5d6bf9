// Stand-in for the Google Mobile Ads SDK component holder (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

public final class ni1 {
    volatile fb0 component;

    /** Returns the SDK component, or throws IllegalStateException(message) before initialisation. */
    public Object a(String message) {
        fb0 component = this.component;
        if (component == null) {
            throw new IllegalStateException(message);
        }
        return component;
    }
}
