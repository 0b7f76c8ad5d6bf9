// Stand-in for datatransport's Uploader (obfuscated name).
package com.google.android.gms.internal.consent_sdk;

public class d_2 {
}
