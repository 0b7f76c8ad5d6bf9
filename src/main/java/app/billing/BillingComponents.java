/*
 * Holds an owner object plus two volatile slots whose contents depend on the constructor used. The
 * owner can be a Context for reading a manifest flag, or a HandlerExecutor paired with a listener
 * and its ListenerKey, or a list paired with a state holder and flag values.
 */
package app.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import app.flags.FlagValues;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.play_billing.r_2;

import events.EventSource;

import app.core.HandlerExecutor;

import listeners.ListenerKey;

import observers.ComponentsObserver;

import state.StateHolder;

import java.util.ArrayList;

public final class BillingComponents {
    public volatile Object delegate;
    public volatile Object listenerRef;
    public final Object owner;

    public BillingComponents(Object obj) {
        this.owner = obj;
    }

    /**
     * Any failure yields false. This covers a missing package, a missing metadata bundle and an
     * owner that cannot be cast to Context.
     */
    public boolean isBillingOverridesTestingEnabled() {
        try {
            Context context = (Context) this.owner;
            Bundle bundle =
                    context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData;
            return bundle.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            r_2.i("BillingClient", e, "Unable to retrieve metadata value for enableBillingOverridesTesting.");
            return false;
        }
    }

    public BillingComponents(Looper looper, l6_2 listener, String listenerType) {
        this.owner = new HandlerExecutor(looper);
        this.listenerRef = listener;
        // The ListenerKey is built only after listenerType passes the non-empty check.
        Preconditions.checkNotEmpty(listenerType);
        this.delegate = new ListenerKey(listener, listenerType);
    }

    public BillingComponents(EventSource eventSource) {
        StateHolder stateHolder = new StateHolder();
        FlagValues flagValues = new FlagValues(19);
        this.delegate = stateHolder;
        this.owner = new ArrayList();
        this.listenerRef = flagValues;
        // subscribe is called last, so the observer receives this only after all three fields are
        // set.
        eventSource.subscribe(new ComponentsObserver(this));
    }
}
