/*
 * A binder stub that answers only transaction code 1. It reads one int, requires that no further
 * data follows, and passes the int to the callback; any other code returns false.
 */
package app.billing;

import android.os.Parcel;

import binder.BinderStub;

import com.google.android.gms.internal.play_billing.a5_2;

public final class BillingOverrideCallbackStub extends BinderStub {
    public final a5_2 callback;

    public BillingOverrideCallbackStub(a5_2 callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", 1);
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }

        int result = data.readInt();
        BinderStub.enforceNoDataAvailable(data);

        callback.a(result);

        return true;
    }
}
