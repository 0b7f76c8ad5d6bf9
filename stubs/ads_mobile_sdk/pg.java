// Stand-in for the Google Mobile Ads SDK app open load task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import callbacks.AppOpenLoadCallback;

import kotlin.coroutines.Continuation;

public final class pg extends LoadTask {
    public pg(pk2 loader, AppOpenLoadCallback callback, Continuation continuation) {
        super(loader, callback);
    }
}
