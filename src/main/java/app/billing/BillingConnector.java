package app.billing;

import android.content.Context;

import flags.BillingReceiver;

/**
 * Holds the context, listener and receivers used while connecting to the billing service.
 */
public final class BillingConnector {
    public final PurchasesUpdateListener listener;
    public final ConnectionHandler config;
    public final Context context;
    public final BillingReceiver foregroundReceiver;
    public final BillingReceiver backgroundReceiver;
    public com.google.android.gms.internal.play_billing.u_2 state;
    public boolean connected;

    /**
     * Both receivers get a reference to this connector, one built with true and one with false;
     * connected starts false.
     */
    public BillingConnector(Context context, PurchasesUpdateListener listener, ConnectionData config) {
        // Reads a static field of the billing internals before the state is set.
        int staticValue = com.google.android.gms.internal.play_billing.u_2.c;
        this.state = com.google.android.gms.internal.play_billing.c0_2.j;
        this.context = context;
        this.listener = listener;
        this.config = config;
        // Passing this out of the constructor exposes a partly built object, so context, listener
        // and config are assigned first.
        this.foregroundReceiver = new BillingReceiver(this, true);
        this.backgroundReceiver = new BillingReceiver(this, false);
    }
}
