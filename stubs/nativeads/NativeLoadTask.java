// Stand-in for the Google Mobile Ads SDK native load task (GMA SDK, not on Maven Central).
package nativeads;

import ads_mobile_sdk.LoadTask;
import ads_mobile_sdk.gk2;
import loaders.NativeLoadCallback;

import kotlin.coroutines.Continuation;

public final class NativeLoadTask extends LoadTask {
    public NativeLoadTask(gk2 loader, NativeLoadCallback callback, Continuation continuation) {
        super(loader, callback);
    }
}
