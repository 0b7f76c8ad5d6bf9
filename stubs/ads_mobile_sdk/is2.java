// Stand-in for the Google Mobile Ads SDK rewarded load task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import callbacks.RewardedLoadCallback;

import kotlin.coroutines.Continuation;

public final class is2 extends LoadTask {
    public is2(um2 loader, RewardedLoadCallback callback, Continuation continuation) {
        super(loader, callback);
    }
}
