// Stand-in for the Google Mobile Ads SDK ad WebView gmsg handler contract (GMA SDK, not on Maven Central).
package app.core;

import ads_mobile_sdk.lw0;
import ads_mobile_sdk.ru0;

import java.util.Map;

import kotlin.coroutines.Continuation;

/** Handles one gmsg type sent by the creative's JS; handle is a suspend function. */
public interface GmsgHandler {
    boolean isEnabled();

    ru0 type();

    Object handle(lw0 target, Map map, Continuation continuation);
}
