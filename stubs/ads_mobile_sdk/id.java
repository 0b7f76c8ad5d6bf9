// Stand-in for a protobuf message inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

/** A message with presence bits and a timestamp field. */
public final class id extends zs0 {
    private int bitField0;
    private long timestamp;

    @Override
    protected zs0 a() {
        id copy = new id();
        copy.bitField0 = bitField0;
        copy.timestamp = timestamp;
        return copy;
    }

    public static int o(id message) {
        return message.bitField0;
    }

    public static void D(id message, int bits) {
        message.bitField0 = bits;
    }

    public static void c0(id message, long timestamp) {
        message.timestamp = timestamp;
    }
}
