// Stand-in for the Google Play services AIDL BaseProxy copy in the Google Mobile Ads SDK (not on Maven Central).
package ads_mobile_sdk;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy to a bound remote service: the binder and its interface descriptor. */
public class ko implements IInterface {
    public final IBinder a;
    public final String b;

    public ko(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
