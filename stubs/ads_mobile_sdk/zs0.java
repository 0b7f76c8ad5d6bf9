// Stand-in for the protobuf-lite GeneratedMessageLite copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

/** A message; builders copy it before the first write unless it is already their mutable copy. */
public abstract class zs0 {
    boolean mutable;

    /** A mutable copy of this message. */
    protected abstract zs0 a();
}
