// Stand-in for the protobuf MapEntryLite copy inside the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

import app.core.FieldType;

/** Default entry of a map field: key and value types, and the default value. */
public final class ek1 {
    public final FieldType a;
    public final FieldType b;
    public final Object c;

    public ek1(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.a = keyType;
        this.b = valueType;
        this.c = defaultValue;
    }
}
