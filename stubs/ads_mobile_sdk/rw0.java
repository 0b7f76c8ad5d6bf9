// Stand-in for the Google Mobile Ads SDK delay-cancel task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import kotlin.Unit;

/** Suspend block launched on cancel: re-checks the delay, which no longer holds the page. */
public final class rw0 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final yw0 delay;

    public rw0(yw0 delay, kotlin.coroutines.Continuation continuation) {
        this.delay = delay;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        delay.c();
        return Unit.INSTANCE;
    }
}
