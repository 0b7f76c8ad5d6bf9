/*
 * Holds one shared ek1 instance, built from tn3.STRING passed twice and an empty string.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class StringDefaults {
    static {
        FieldType type = tn3.STRING;
        EMPTY = new ek1(type, type, "");
    }

    public static final ek1 EMPTY;
}
