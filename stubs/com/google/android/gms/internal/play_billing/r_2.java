// Stand-in for Play Billing's internal logger/intent helper (obfuscated play_billing.zze).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import app.billing.BillingResult;

public final class r_2 {
    /** Number of available processors, as the library reads it once. */
    public static int a = Runtime.getRuntime().availableProcessors();

    private r_2() {
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, Throwable error, String msg) {
        Log.w(tag, msg, error);
    }

    /** The billing result carried by an activity result intent (RESPONSE_CODE / DEBUG_MESSAGE extras). */
    public static BillingResult e(Intent intent, String tag) {
        BillingResult result = new BillingResult();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            h(tag, "Got null intent!");
            result.responseCode = 6;
            result.debugMessage = "An internal error occurred.";
            return result;
        }
        Object code = extras.get("RESPONSE_CODE");
        result.responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? ((Long) code).intValue() : 0;
        String message = extras.getString("DEBUG_MESSAGE");
        result.debugMessage = message == null ? "" : message;
        return result;
    }
}
