package app.core;

import ads_mobile_sdk.ko;

import android.os.IBinder;

/**
 * Wraps a binder and a string as a RemoteService, with no behaviour of its own.
 */
public final class BinderProxy extends ko implements RemoteService {
    public BinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
