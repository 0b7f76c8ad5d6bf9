/*
 * Holds a billing response code, a sub-code and a debug message. toString looks the code up in a
 * table of named responses, and create returns a separately built object.
 */
package app.billing;

import text.Messages;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;
    public int subResponseCode;

    public static com.google.android.gms.internal.consent_sdk.a_2 create() {
        com.google.android.gms.internal.consent_sdk.a_2 builder = new com.google.android.gms.internal.consent_sdk.a_2(0);
        // The returned object has b set to 0 and c set to the empty string.
        builder.b = 0;
        builder.c = "";
        return builder;
    }

    public final String toString() {
        Integer code = Integer.valueOf(this.responseCode);
        int staticValue = com.google.android.gms.internal.play_billing.r_2.a;
        com.google.android.gms.internal.play_billing.b0_2 codes = com.google.android.gms.internal.play_billing.h_2.c;
        // A code missing from the table, such as an unmapped integer, prints as
        // RESPONSE_CODE_UNSPECIFIED.
        com.google.android.gms.internal.play_billing.h_2 response = !codes.containsKey(code) ? com.google.android.gms.internal.play_billing.h_2.RESPONSE_CODE_UNSPECIFIED : (com.google.android.gms.internal.play_billing.h_2) codes.get(code);
        return Messages.concat("Response Code: ", response.toString(), ", Debug Message: ", this.debugMessage);
    }
}
