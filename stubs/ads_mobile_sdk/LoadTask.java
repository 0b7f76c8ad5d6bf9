// Stand-in for the Google Mobile Ads SDK load task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import ads.LoadError;
import adload.AdLoadListener;
import functions.AsyncBlock;

import kotlin.Unit;

/** Runs one load in the SDK scope and reports it to the callback. */
public class LoadTask implements AsyncBlock {
    public final AdLoader loader;
    public final AdLoadListener callback;

    public LoadTask(AdLoader loader, AdLoadListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = loader.load();
        if (result instanceof LoadError) {
            callback.onAdFailedToLoad((LoadError) result);
        } else {
            callback.onAdLoaded(result);
        }
        return Unit.INSTANCE;
    }
}
