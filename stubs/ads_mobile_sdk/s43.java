// Stand-in for the Google Mobile Ads SDK future helper (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import app.core.ChainValue;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class s43 {
    private s43() {
    }

    /** The chain step's value as an already completed future. */
    public static ListenableFuture a(ChainValue value) {
        return Futures.immediateFuture(value);
    }
}
