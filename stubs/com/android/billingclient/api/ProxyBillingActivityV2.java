// Stand-in for Play Billing's ProxyBillingActivityV2 (Play Billing Library, not on Maven Central).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receiver of the external-offer flow result. */
    public ResultReceiver B;
}
