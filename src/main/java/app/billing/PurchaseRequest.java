/*
 * Mutable holder for one purchase's sku, token, flags, items and related objects, with no
 * behaviour of its own.
 */
package app.billing;

import java.util.ArrayList;

public final class PurchaseRequest {
    public String sku;
    public com.google.android.gms.internal.play_billing.s_2 error;
    public boolean acknowledged;
    public boolean enabled;
    public com.google.android.gms.internal.consent_sdk.BannerAdEventForwarder details;
    public String token;
    public ArrayList items;
}
