// Stand-in for a protobuf message inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

/** A message with presence bits and one enum field. */
public final class z5_2 extends zs0 {
    private int bitField0;
    private int value;

    @Override
    protected zs0 a() {
        z5_2 copy = new z5_2();
        copy.bitField0 = bitField0;
        copy.value = value;
        return copy;
    }

    public static void t(int number, z5_2 message) {
        message.value = number;
    }

    public static int o(z5_2 message) {
        return message.bitField0;
    }

    public static void p(int bits, z5_2 message) {
        message.bitField0 = bits;
    }
}
