// Stand-in for the protobuf-lite GeneratedMessageLite.Builder copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

public class xs0 {
    /** The message being built. */
    public zs0 b_3;

    public xs0(zs0 message) {
        this.b_3 = message;
    }

    /** Copy on write: the first write works on a mutable copy, the given message stays unchanged. */
    public void b() {
        if (!b_3.mutable) {
            zs0 copy = b_3.a();
            copy.mutable = true;
            b_3 = copy;
        }
    }
}
