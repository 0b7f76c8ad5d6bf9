// Stand-in for the protobuf WireFormat.FieldType role inside the Google Mobile Ads SDK (not on Maven Central).
package app.core;

/** Implemented by ads_mobile_sdk.tn3. */
public interface FieldType {
}
