/*
 * Handles the delay-page-loaded message by changing the yw0 object returned by target.b(): a start
 * key increments l, stop decrements l, and cancel sets k and launches rw0, each then calling c().
 * The keys are tested in that order and only the first match acts, so a map holding both start and
 * stop only increments, and a map with none of the three does nothing.
 */
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.rw0;
import ads_mobile_sdk.yw0;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DelayPageGmsgHandler implements GmsgHandler {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ru0 type() {
        return ru0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public final Object handle(lw0 target, Map map, Continuation continuation) {
        if (map.keySet().contains("start")) {
            yw0 delay = target.b();
            delay.l.incrementAndGet();
            delay.c();
        } else if (map.keySet().contains("stop")) {
            yw0 delay = target.b();
            delay.l.decrementAndGet();
            delay.c();
        } else if (map.keySet().contains("cancel")) {
            yw0 delay = target.b();
            delay.k.set(true);
            uc.Builders.launch(delay.c, null, new rw0(delay, null), 3);
            delay.c();
        }
        return Unit.INSTANCE;
    }
}
