package app.core;

import ads_mobile_sdk.ko;

import android.os.IBinder;

/**
 * Wraps a binder and a string as a BinderInterface, with no behaviour of its own.
 */
public final class BinderProxy extends ko implements BinderInterface {
    public BinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
