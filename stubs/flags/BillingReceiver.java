// Stand-in for Play Billing's BillingBroadcastReceiver: hands purchase-update broadcasts to the connector's listener.
package flags;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.billing.BillingConnector;

public final class BillingReceiver extends BroadcastReceiver {
    public final BillingConnector connector;

    public BillingReceiver(BillingConnector connector, boolean foreground) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connector.listener.onPurchasesUpdated(com.google.android.gms.internal.play_billing.r_2.e(intent, "BillingBroadcastManager"), null);
    }
}
