// Stand-in for Play Billing's BillingResult.Builder (obfuscated, merged into consent_sdk): b = code, c = message.
package com.google.android.gms.internal.consent_sdk;

public final class a_2 {
    public int b;
    public String c;

    public a_2(int kind) {
    }
}
