// Stand-in for the Google Mobile Ads SDK banner render task (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import render.AdRenderer;

/** Suspend block (scope, continuation) that renders the banner. */
public final class n9 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdRenderer renderer;

    public n9(AdRenderer renderer, Continuation continuation) {
        this.renderer = renderer;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        renderer.render();
        return Unit.INSTANCE;
    }
}
