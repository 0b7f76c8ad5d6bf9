// Stand-in for the protobuf WireFormat.FieldType copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

import app.core.FieldType;

public enum tn3 implements FieldType {
    STRING
}
